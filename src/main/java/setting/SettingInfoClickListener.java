/*
 * Opens an information screen from the settings activity by an action code fixed at construction:
 * 0 opens privacy, 1 opens saved content, and any other code opens the service center.
 */
package setting;

import ai.raltelio.dearmate.view.setting.SettingActivity;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyActivity;
import ai.raltelio.dearmate.view.setting.saved.SavedContentActivity;
import ai.raltelio.dearmate.view.setting.service.ServiceCenterActivity;

import android.view.View;

public final class SettingInfoClickListener implements View.OnClickListener {
    public final int $action;
    public final SettingActivity activity;

    public SettingInfoClickListener(SettingActivity settingActivity, int i) {
        this.$action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes above 1 or below 0 all open the service center; no code is rejected.
        switch (this.$action) {
            case 0:
                PrivacyActivity.Companion.start(this.activity);
                return;
            case 1:
                SavedContentActivity.Companion.start(this.activity);
                return;
            default:
                ServiceCenterActivity.Companion.start(this.activity);
                return;
        }
    }
}
