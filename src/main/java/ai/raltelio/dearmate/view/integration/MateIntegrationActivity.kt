/*
 * Drives the chatbot integration screen from MateIntegrationVIewModel through three flows. Common
 * error events show an alert. Each events2 emission opens the chat screen and closes this one.
 * Each errors emission shows a dialog that moves focus back to the input field. The logo and
 * avatar views get click handling of their own. Every flow here is collected in lifecycleScope, so
 * collection ends when the activity is destroyed.
 */
package ai.raltelio.dearmate.view.integration

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.BaseIntegrationBinding
import app.insets.repeatOnStarted
import app.integration.coroutines.MateIntegrationOnCreateCoroutine
import app.integration.coroutines.ViewModelBindingActivity
import app.listeners.ActionClickListener
import app.listeners.DefaultAlertDialog
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import app.insets.throttleFirst
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.clicks.clicks

class MateIntegrationActivity : ViewModelBindingActivity<BaseIntegrationBinding, MateIntegrationVIewModel>() {
    /**
     * Without the JvmName, the property's getter would compile to getViewModel(), which clashes
     * with the override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MateIntegrationVIewModel by viewModels()
    override fun getViewModel(): MateIntegrationVIewModel = viewModel
    override fun handleCommonError(showError: Boolean) {
        repeatOnStarted {
            // With collectLatest, a new event cancels the handling of the previous one if that
            // handling is still running.
            viewModel.eventFlow.collectLatest { event ->
                when(event) {
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        // GenericError and NotFoundError are handled the same way: a one-button
                        // alert showing the event's message, with a fixed positive label. Any
                        // other event is ignored here.
                        ButtonAlertDialog.AlertBuilder(this@MateIntegrationActivity).apply {
                            message = event.message
                            positiveText = "확인"
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        ButtonAlertDialog.AlertBuilder(this@MateIntegrationActivity).apply {
                            message = event.message
                            positiveText = "확인"
                        }.show()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The taps pass through throttleFirst before each one builds and invokes a new
        // MateIntegrationOnCreateCoroutine.
        binding.logoView.clicks().throttleFirst().onEach {
            MateIntegrationOnCreateCoroutine(this)()
        }.launchIn(lifecycleScope)

        binding.avatarView.setOnClickListener(ActionClickListener(this, 4))

        collectState {
            this as MateIntegrationVIewModel.State
        }

        // The second value of the pair is the botId that the ViewModel emitted. Calling finish()
        // right after starting the chat removes this screen from the back stack. events2 has no
        // replay, so anything emitted before this collector starts is lost.
        viewModel.events2.onEach {
            ChatDetailActivity.start(it.second, this, 0)
            finish()
        }.launchIn(lifecycleScope)

        // The emitted string is not used. Every emission shows the same resource-based title,
        // message and button, and tapping the button puts focus back on inputField.
        viewModel.errors.onEach {
            DefaultAlertDialog.Builder(this)
                .setTitle(this.getString(R.string.ac_mate_integration_popup_title))
                .setMessage(this.getString(R.string.ac_mate_integration_popup_content))
                .setPositiveButton(this.getString(R.string.ac_mate_integration_popup_pos_button)) {
                    binding.inputField.requestFocus()
                }
                .create().show()

        }.launchIn(lifecycleScope)
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<MateIntegrationActivity> = MateIntegrationActivity::class
    }
}
