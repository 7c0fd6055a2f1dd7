/*
 * The profile context listener casts the component to this type and calls inject on it.
 */
package app.chatbot;

public interface ChatBotProfileComponent {
    void inject();
}
