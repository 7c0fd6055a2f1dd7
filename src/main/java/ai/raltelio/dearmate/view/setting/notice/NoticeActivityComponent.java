/*
 * The single injection call the activity's component offers, made at most once per activity.
 */
package ai.raltelio.dearmate.view.setting.notice;

/**
 * NoticeActivityBase casts the generated component to this type before injecting NoticeActivity.
 */
public interface NoticeActivityComponent {
    void injectNoticeActivity();
}
