/*
 * Runs member injection for a ChatDetailActivity once its context is ready, casting the activity's
 * generated component to ChatInjector2 and calling inject8.
 */
package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailActivity;

import android.content.Context;

import app.context.ContextListener;

/** Injects the activity's members once, when its context becomes available. */
public final class ChatActivityContextListener implements ContextListener {

    public final ChatBaseActivity activity;

    public ChatActivityContextListener(ChatDetailActivity chatDetailActivity) {
        this.activity = chatDetailActivity;
    }

    @Override
    public final void onContextReady(Context context) {
        ChatBaseActivity chatBaseActivity = this.activity;
        // The flag is set before inject8 runs, so a later context-ready callback skips injection.
        if (!chatBaseActivity.injected) {
            chatBaseActivity.injected = true;
            ((ChatInjector2) chatBaseActivity.generatedComponent()).inject8();
        }
    }
}
