/*
 * Injects a MainActivity once, on the first context-available callback.
 */
package app.chatbot;

import ai.raltelio.dearmate.view.main.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final MainActivityBase activity;

    public MainActivityContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase activity = this.activity;
        // The flag guards against repeat callbacks. It is set before inject, so a second callback
        // skips even if the first inject threw.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MainActivityComponent) activity.generatedComponent()).inject((MainActivity) activity);
    }
}
