/*
 * Declares the single injection call the custom chat bot detail base activity makes on its
 * component.
 */
package ai.raltelio.dearmate.view.mate;

/**
 * CustomChatBotDetailActivityBase casts the generated component to this type before injecting CustomChatBotDetailActivity.
 */
public interface CustomChatBotDetailActivityComponent {
    void injectCustomChatBotDetailActivity();
}
