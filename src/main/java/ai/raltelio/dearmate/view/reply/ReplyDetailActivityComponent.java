/*
 * The single injection call the activity's component offers, made at most once per activity.
 */
package ai.raltelio.dearmate.view.reply;

/**
 * ReplyDetailActivityBase casts the generated component to this type before injecting ReplyDetailActivity.
 */
public interface ReplyDetailActivityComponent {
    void injectReplyDetailActivity();
}
