/*
 * Sets up the privacy settings screen by attaching click handlers to the toolbar and title row,
 * and by registering TssTimerTask for results posted under PasswordDialog.tag. The screen's state
 * comes from PrivacyViewModel, which viewModels() obtains and getViewModel hands to the base
 * class.
 */
package ai.raltelio.dearmate.view.setting.privacy

import ai.raltelio.dearmate.view.PasswordDialog
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import app.chat3.ClickDispatcher
import app.databinding.PrivacySettingBinding
import app.listeners.ViewClickListener
import app.setting.inquire.TssTimerTask
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import privacy.PrivacyBaseActivity

@AndroidEntryPoint
class PrivacyActivity : PrivacyBaseActivity() {
    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<PrivacyActivity> = PrivacyActivity::class
    }

    /**
     * The getter is renamed because both the property getter and the getViewModel() override would
     * otherwise compile to getViewModel(), a JVM signature clash.
     */
    @get:JvmName("viewModelRef")
    val viewModel: PrivacyViewModel by viewModels()
    override fun getViewModel(): PrivacyViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = viewDataBinding as PrivacySettingBinding
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 13))
        binding.titleText.setOnClickListener(ClickDispatcher(this, 16))

        supportFragmentManager.setFragmentResultListener(PasswordDialog.tag, this, TssTimerTask(this, 1))
    }

}
