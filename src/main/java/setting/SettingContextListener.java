/*
 * Injects the settings activity's dependencies the first time its context becomes available, using
 * the component from generatedComponent and the activity's injected flag to skip later calls.
 */
package setting;

import ai.raltelio.dearmate.view.setting.SettingActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingContextListener implements OnContextAvailableListener {
    public final SettingBaseActivity activity;

    public SettingContextListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onContextAvailable(Context it) {
        SettingBaseActivity activity = this.activity;
        // Inject dependencies only once
        if (!activity.injected) {
            // The flag is set before inject runs, so an inject that throws is not retried on a
            // later context event.
            activity.injected = true;
            SettingActivityInjector injector = (SettingActivityInjector) activity.generatedComponent();
            SettingActivity settingActivity = (SettingActivity) activity;
            injector.inject();
        }
    }
}
