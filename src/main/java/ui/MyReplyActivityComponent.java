/*
 * Declares the one injection method the my-replies screen's generated component implements.
 */
package ui;

/**
 * MyReplyBaseActivity casts the generated component to this type before injecting MyReplyActivity.
 */
public interface MyReplyActivityComponent {
    void injectMyReplyActivity();
}
