package app.chatbot;

import ai.raltelio.dearmate.view.main.MainActivity;

import android.content.Context;

import app.context.ContextListener;

/**
 * Injects the main activity's dependencies once a context is available.
 */
public final class MainActivityContextListener implements ContextListener {
    public final MainActivityBase activity;

    public MainActivityContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        MainActivityBase activity = this.activity;
        // The flag keeps injection to a single run even if this callback fires again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MainActivityComponent) activity.a()).inject((MainActivity) activity);
    }
}
