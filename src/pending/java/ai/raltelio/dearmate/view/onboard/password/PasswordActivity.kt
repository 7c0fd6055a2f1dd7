package ai.raltelio.dearmate.view.onboard.password

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.chat3.ClickDispatcher
import login.PasswordActivityBase
import app.password.tasks.PasswordFindFragment
import app.databinding.PasswordBinding
import app.insets.repeatOnStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util.CoroutineScopes

class PasswordActivity : PasswordActivityBase() {
    /**
     * Errors for this screen are shown by the dialogs in handleCommonError below.
     */
    override val showCommonError: Boolean
        get() = false

    private val viewModel: PasswordViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun handleCommonError(show: Boolean) {
        repeatOnStarted {
            // Only GenericError and NotFoundError open a dialog showing the event message; every
            // other event is ignored here.
            viewModel.eventFlow.collectLatest { ev ->
                when(ev){
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        ButtonAlertDialog.AlertBuilder(this@PasswordActivity).apply {
                            setMessage(ev.message)
                            positiveText = "확인"
                            // The button is given no click listener, so pressing it triggers
                            // nothing beyond the dialog's own handling.
                            positiveClickListener = null
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        ButtonAlertDialog.AlertBuilder(this@PasswordActivity).apply {
                            setMessage(ev.message)
                            positiveText = "확인"
                            positiveClickListener = null
                        }.show()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewDataBinding as PasswordBinding).toolbar.setNavigationOnClickListener(ClickDispatcher(this, 7))

        val fragment = supportFragmentManager.beginTransaction()
        fragment.add(R.id.container, PasswordFindFragment.KEY.newInstance(), null)
        fragment.commit()

        collectState() {

        }
        // Every send-code event opens login, passing referringParams when they are set, and
        // finish() runs after either branch so this screen does not stay behind login.
        viewModel.sendCodeEvents.onEach {
            viewModel.referringParams?.let{
                LoginActivity.navigator.startWithParams(this,it)
            } ?: run {
                LoginActivity.navigator.start(this)
            }
            finish()
        }.launchIn(CoroutineScopes.lifecycleScope(this))


    }

    companion object{
        const val DEFAULT_VALUE: Int = 0
    }
}
