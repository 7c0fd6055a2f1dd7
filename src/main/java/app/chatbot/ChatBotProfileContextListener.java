/*
 * Runs injection for a ChatBotProfileActivityBase the first time a context becomes available.
 */
package app.chatbot;

import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChatBotProfileContextListener implements OnContextAvailableListener {
    public final ChatBotProfileActivityBase activity;

    public ChatBotProfileContextListener(ChatBotProfileActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ChatBotProfileActivityBase activity = this.activity;
        // The injected flag is set before inject runs, so any later context callback returns early
        // and injection happens at most once per activity.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ChatBotProfileComponent component = (ChatBotProfileComponent) activity.generatedComponent();
        component.inject();
    }
}
