/*
 * Settings screen that wires the toolbar navigation and the numbered views of SettingsBinding to
 * click listeners once the base activity has created. Three listener types are used, each built
 * with this activity and an integer code. Codes 0, 1 and 2 each appear once per type, and code 3
 * is used only by a nav listener. The companion gives ActivityCompanion this activity's class.
 */
package ai.raltelio.dearmate.view.setting

import android.os.Bundle
import app.util.ActivityCompanion
import app.databinding.SettingsBinding
import kotlin.reflect.KClass
import setting.SettingAccountClickListener
import setting.SettingBaseActivity
import setting.SettingInfoClickListener
import setting.SettingNavClickListener

class SettingActivity : SettingBaseActivity<SettingsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are attached after super.onCreate, and binding is read only after that call.
        binding.run {
            toolbar.setNavigationOnClickListener(SettingNavClickListener(this@SettingActivity, 0))
            fourthView.setOnClickListener(SettingAccountClickListener(this@SettingActivity, 0))
            thirdView.setOnClickListener(SettingInfoClickListener(this@SettingActivity, 0))

            secondView.setOnClickListener(SettingNavClickListener(this@SettingActivity, 1))
            sixthView.setOnClickListener(SettingAccountClickListener(this@SettingActivity, 1))
            seventhView.setOnClickListener(SettingInfoClickListener(this@SettingActivity, 1))

            titleView.setOnClickListener(SettingNavClickListener(this@SettingActivity, 2))
            fifthView.setOnClickListener(SettingAccountClickListener(this@SettingActivity, 2))
            subtitleView.setOnClickListener(SettingInfoClickListener(this@SettingActivity, 2))

            firstView.setOnClickListener(SettingNavClickListener(this@SettingActivity, 3))
        }
    }

    /**
     * activityClass returns SettingActivity, so ActivityCompanion works with this screen.
     */
    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<SettingActivity> = SettingActivity::class
    }
}
