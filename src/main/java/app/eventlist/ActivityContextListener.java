/*
 * Triggers the activity's one-time injection when its context becomes available, asking the
 * activity's generated component, cast to InjectionCallback, to run onInjected.
 */
package app.eventlist;

import ai.raltelio.dearmate.view.eventlist.EventListActivity;

import android.content.Context;

import app.context.ContextListener;

public final class ActivityContextListener implements ContextListener {

    public final InjectableActivity activity;

    public ActivityContextListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            // Set before the callback so any later context-ready call skips injection.
            activity.injected = true;
            InjectionCallback callback = (InjectionCallback) activity.generatedComponent();
            EventListActivity eventListActivity = (EventListActivity) activity;
            callback.onInjected();
        }
    }
}
