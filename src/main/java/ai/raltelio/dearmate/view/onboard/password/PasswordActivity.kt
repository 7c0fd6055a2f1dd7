/*
 * Hosts the password-finding screen: a PasswordFindFragment fills the container, while the
 * activity reacts to events from PasswordViewModel. Common error handling is switched off, and
 * handleCommonError instead shows its own dialogs for generic and not-found errors. When the view
 * model emits on sendCodeEvents, the activity opens LoginActivity and finishes. It passes on
 * referringParams when the view model holds them.
 */
package ai.raltelio.dearmate.view.onboard.password

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.chat3.ClickDispatcher
import app.util.ActivityCompanion
import androidx.lifecycle.lifecycleScope
import login.PasswordActivityBase
import app.password.tasks.PasswordFindFragment
import app.databinding.PasswordBinding
import app.insets.repeatOnStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PasswordActivity : PasswordActivityBase() {
    override val showCommonError: Boolean
        get() = false

    private val passwordViewModel: PasswordViewModel by viewModels()

    override fun getViewModel(): PasswordViewModel = passwordViewModel

    /**
     * The showCommonError argument is not read. The body collects eventFlow inside
     * repeatOnStarted. GenericError and NotFoundError each show a one-button dialog with the
     * event's message and no positive action. Other events are ignored.
     */
    override fun handleCommonError(showCommonError: Boolean) {
        val viewModel = getViewModel()
        repeatOnStarted {
            viewModel.eventFlow.collectLatest { ev ->
                when(ev){
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        ButtonAlertDialog.AlertBuilder(this@PasswordActivity).apply {
                            message = ev.message
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        ButtonAlertDialog.AlertBuilder(this@PasswordActivity).apply {
                            message = ev.message
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()

        viewDataBinding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 7))

        // The fragment is added into R.id.container, which is the screen's only content view set
        // up here.
        val fragment = supportFragmentManager.beginTransaction()
        fragment.add(R.id.container, PasswordFindFragment.createFragment(), null)
        fragment.commit()

        collectState {

        }
        // Each emission sends the user to login. With non-null referringParams the params go to
        // LoginActivity.launch; otherwise a plain intent starts it. finish() then drops this
        // screen from the back stack. lifecycleScope ends the collection when the activity is
        // destroyed.
        viewModel.sendCodeEvents.onEach {
            viewModel.referringParams?.let{
                LoginActivity.launch(this,it)
            } ?: run {
                startActivity(LoginActivity.createIntent(this))
            }
            finish()
        }.launchIn(lifecycleScope)


    }

    companion object : ActivityCompanion() {
        const val DEFAULT_VALUE: Int = 0

        override fun activityClass() = PasswordActivity::class
    }
}
