/*
 * Checks the activity's view model state. Only when sending is enabled does it launch the Kakao
 * integration in the view model's scope under its error handler.
 */
package app.integration.coroutines

import ai.raltelio.dearmate.view.integration.MateIntegrationActivity
import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MateIntegrationOnCreateCoroutine(private val activity: MateIntegrationActivity) {

    suspend operator fun invoke() {
        // The cast throws if the current state value is not a MateIntegrationVIewModel.State.
        val state = activity.viewModel.state.value.let { state ->
            state as MateIntegrationVIewModel.State
        }; if (state.isSendEnable) {
            activity.viewModel.run {
                viewModelScope.launch(errorHandler) { KakaoIntegrationCoroutine(this@run).invoke() }
            }
        }
    }
}
