/*
 * Declares the chatbot profile activity's no-argument injection entry point.
 */
package main.mate.screen;

/**
 * BaseBindingFragment casts the generated component to this type before injecting NewChatBotProfileActivity.
 */
public interface NewChatBotProfileActivityComponent {
    void injectNewChatBotProfileActivity();
}
