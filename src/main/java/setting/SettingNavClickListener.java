/*
 * Handles navigation clicks in the settings activity by action code: 0 closes the activity, 1
 * opens notices, 2 opens the block list, and any other code opens the integration guide.
 */
package setting;

import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;
import ai.raltelio.dearmate.view.setting.SettingActivity;
import ai.raltelio.dearmate.view.setting.block.BlockActivity;
import ai.raltelio.dearmate.view.setting.notice.NoticeActivity;

import android.view.View;

public final class SettingNavClickListener implements View.OnClickListener {
    public final int $action;
    public final SettingActivity activity;

    public SettingNavClickListener(SettingActivity settingActivity, int i) {
        this.$action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                // Only this code closes the settings screen; every other code passes the activity
                // to another screen's start method.
                this.activity.finish();
                return;
            case 1:
                NoticeActivity.Companion.start(this.activity);
                return;
            case 2:
                BlockActivity.Companion.start(this.activity);
                return;
            default:
                IntegrationGuideActivity.Companion.start(this.activity);
                return;
        }
    }
}
