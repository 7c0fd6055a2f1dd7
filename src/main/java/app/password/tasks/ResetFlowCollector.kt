/*
 * Launches ResetPasswordLaunch in the view model's scope with its error handler. start returns
 * once the coroutine is launched, without waiting for the reset.
 */
package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResetFlowCollector(private val viewModel: PasswordViewModel) {
    suspend fun start() {
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            ResetPasswordLaunch(viewModel)()
        }
    }
}
