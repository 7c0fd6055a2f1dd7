/*
 * Drives the lock settings screen by wiring the toolbar, status text and lock switch to click
 * flows in lifecycleScope, and sends results from the password dialog through DispatchingCallback.
 * The switch reads the current lock flag from LockViewModel to decide whether to unlock or to
 * start setting a PIN.
 */
package ai.raltelio.dearmate.view.setting.lock

import analytics.AnalyticsEvents
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.LockSettingBinding
import app.dialog.DispatchingCallback
import ui.clicks.clicks
import app.insets.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import app.chat3.ClickDispatcher
import lock.LockActivityBase
import app.util.showDialogIfAbsent

class LockActivity : LockActivityBase<LockSettingBinding, LockViewModel>() {

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<LockActivity> = LockActivity::class
    }

    /**
     * The JvmName keeps this getter apart from the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelRef")
    val viewModel by viewModels<LockViewModel>()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            toolbar.setNavigationOnClickListener(ClickDispatcher(this@LockActivity, 15))

            statusText.clicks().throttleFirst().onEach {
                PasswordLockDialog.newInstance(null).showDialogIfAbsent(supportFragmentManager, PasswordLockDialog.tag)
            }.launchIn(lifecycleScope)

            lockSwitch.clicks().throttleFirst().onEach {
                if (viewModel.state.value.state) {
                    AnalyticsEvents.logScreenLock("unlock")
                    viewModel.unlock()
                } else {
                    // The flag is set on in memory before the dialog opens, so a second tap in the
                    // meantime takes the unlock branch; nothing here stores the flag.
                    viewModel.updateState(EnableBiometricUpdater)
                    PasswordLockDialog.newInstance(null).showDialogIfAbsent(supportFragmentManager, PasswordLockDialog.tag)
                }
            }.launchIn(lifecycleScope)
        }

        supportFragmentManager.setFragmentResultListener(
            PasswordLockDialog.tag,
            this,
            DispatchingCallback(this@LockActivity, 2)
        )

        // CollectStateAction ignores every state, so state changes redraw nothing on this screen.
        collectState(CollectStateAction)
    }
}
