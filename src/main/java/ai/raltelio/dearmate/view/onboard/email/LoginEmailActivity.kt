/*
 * Email login screen that wires its buttons, enables login only when both fields validate, and
 * turns view model output into dialogs or navigation. Error events are collected while started and
 * shown as one-button dialogs. Login events and login status changes are collected on
 * lifecycleScope and open the main screen, with a deep link target stacked on top when the
 * referral params resolve to one.
 */
package ai.raltelio.dearmate.view.onboard.email

import app.util.ActivityCompanion

import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.login.LoginProvider
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.databinding.LoginEmailBinding
import deeplink.DeepLinks
import app.insets.throttleFirst
import app.chat3.ClickDispatcher
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ActionClickListener
import app.listeners.ViewClickListener
import app.insets.repeatOnStarted
import ui.clicks.clicks

class LoginEmailActivity :
    LoginEmailActivityBase<LoginEmailBinding, LoginEmailViewModel>() {

    private val loginEmailViewModel by viewModels<LoginEmailViewModel>()

    override fun getViewModel(): LoginEmailViewModel = loginEmailViewModel

    /**
     * GenericError and NotFoundError each show the event message in a dialog whose button has no
     * extra action; all other events are ignored.
     */
    override fun handleCommonError(showCommonError: Boolean) {
        val viewModel = getViewModel()
        repeatOnStarted {
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is BaseViewModel.ErrorEvent.GenericError -> ButtonAlertDialog.AlertBuilder(this@LoginEmailActivity).apply {
                        message = it.message
                        positiveText = "확인"
                        onPositive = null
                    }.show()

                    is BaseViewModel.ErrorEvent.NotFoundError -> ButtonAlertDialog.AlertBuilder(this@LoginEmailActivity).apply {
                        message = it.message
                        positiveText = "확인"
                        onPositive = null
                    }.show()

                    else -> Unit
                }
            }
        }
    }

    val isCustomBackEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        with(viewDataBinding) {
            // Toolbar navigation, register and find-password clicks go to listener objects built
            // from this activity and a numeric code.
            toolbar.setNavigationOnClickListener(ViewClickListener(this@LoginEmailActivity, 8))

            btRegister.setOnClickListener(ClickDispatcher(this@LoginEmailActivity, 6))
            tvFindPwd.setOnClickListener(ActionClickListener(this@LoginEmailActivity, 9))
            // Taps pass through throttleFirst before calling login(), and the collection ends with
            // lifecycleScope.
            btLogin.clicks()
                .throttleFirst()
                .onEach { viewModel.login() }
                .launchIn(lifecycleScope)
        }
        collectState {
            this as LoginEmailViewModel.State
            // Null validity, the State default, counts as false: isValidEmail true with isValidPwd
            // null leaves the button disabled.
            viewDataBinding.btLogin.isEnabled = (this.isValidEmail ?: false) && (this.isValidPwd ?: false)
        }

        // Each login event opens the main screen; this activity is not finished on this path.
        viewModel.loginEventFlow
            .onEach { MainActivity.launch(this@LoginEmailActivity) }
            .launchIn(lifecycleScope)

        // The backing MutableStateFlow replays its current value, so the first item is usually
        // Idle, which does nothing.
        viewModel.loginStateFlow
            .onEach { state ->
                when (state) {
                    // Any logged-in state continues to the main screen, with a pending deep link on top if there is one.
                    is LoginProvider.Loading, is LoginProvider.Failed, LoginProvider.Verify -> {

                        // A non-null intent means the referral params resolve to a deep link
                        // target.
                        val branchIntent = DeepLinks.intentFor(this@LoginEmailActivity, viewModel.referringParams)
                        if (branchIntent != null) {

                            val mainIntent = MainActivity.createIntent(this@LoginEmailActivity)
                            mainIntent.putExtra("stateTab", MainActivity.MainTab.MATE)
                            // With NEW_TASK, CLEAR_TASK drops the current task; the main screen
                            // sits at the bottom and the deep link target, added last, on top, so
                            // backing out of it reaches the main screen, not login.
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            TaskStackBuilder.create(this@LoginEmailActivity).apply {
                                addNextIntent(mainIntent)
                                addNextIntent(branchIntent)
                                startActivities()
                            }
                            this@LoginEmailActivity.finish()
                        } else {
                            MainActivity.launch(this@LoginEmailActivity)
                        }
                    }

                    LoginProvider.Idle -> {
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Gives ActivityCompanion this activity's class.
     */
    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<LoginEmailActivity> = LoginEmailActivity::class
    }
}
