/*
 * Opens one of three settings sub-screens from the settings activity, picking it by an action code
 * fixed at construction: 0 for private settings, 1 for replies, and anything else for push
 * settings.
 */
package setting;

import ai.raltelio.dearmate.view.setting.SettingActivity;
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateActivity;
import ai.raltelio.dearmate.view.setting.push.PushSettingActivity;
import ai.raltelio.dearmate.view.setting.reply.MyReplyActivity;

import android.view.View;

public final class SettingAccountClickListener implements View.OnClickListener {
    public final int $action;
    public final SettingActivity activity;

    public SettingAccountClickListener(SettingActivity settingActivity, int i) {
        this.$action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes outside 0 and 1, negatives included, open push settings.
        switch (this.$action) {
            case 0:
                PrivateActivity.Companion.start(this.activity);
                return;
            case 1:
                MyReplyActivity.Companion.start(this.activity);
                return;
            default:
                PushSettingActivity.Companion.start(this.activity);
                return;
        }
    }
}
