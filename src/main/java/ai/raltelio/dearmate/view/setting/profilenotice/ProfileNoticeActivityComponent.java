/*
 * The single injection call the activity's component offers, made at most once per activity
 * instance.
 */
package ai.raltelio.dearmate.view.setting.profilenotice;

/**
 * ProfileNoticeActivityBase casts the generated component to this type before injecting ProfileNoticeActivity.
 */
public interface ProfileNoticeActivityComponent {
    void injectProfileNoticeActivity();
}
