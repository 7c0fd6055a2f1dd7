/*
 * Declares the single injection call the content detail base activity makes on its component.
 */
package ai.raltelio.dearmate.view.content;

/**
 * ContentDetailActivityBase casts the generated component to this type before injecting ContentDetailActivity.
 */
public interface ContentDetailActivityComponent {
    void injectContentDetailActivity();
}
