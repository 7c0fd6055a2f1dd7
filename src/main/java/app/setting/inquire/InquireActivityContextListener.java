/*
 * Performs one-time injection for the inquire activity once its context is available.
 */
package app.setting.inquire;

import ai.raltelio.dearmate.view.setting.inquire.InquireActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InquireActivityContextListener implements OnContextAvailableListener {
    public final InquireActivityBase activity;

    public InquireActivityContextListener(InquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InquireActivityBase activity = this.activity;
        // Because injected is set before the component is fetched, any later context callback on
        // the same activity does nothing.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        InquireActivityComponent component = (InquireActivityComponent) activity.generatedComponent();
        InquireActivity inquireActivity = (InquireActivity) activity;
        component.inject();
    }
}
