/*
 * Injection hook that the generated component implements for the chat tab.
 */
package app.chat;

/**
 * ChatFragmentBase casts the generated component to this type on first attach.
 */
public interface ChatFragmentInjector {
    void injectChatFragment();
}
