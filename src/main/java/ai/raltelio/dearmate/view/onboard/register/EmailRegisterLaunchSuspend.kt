/*
 * Runs EmailCheckContinuation for this fragment's view model inside that view model's coroutine
 * scope.
 */
package ai.raltelio.dearmate.view.onboard.register

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun RegisterEmailFragment.emailRegisterLaunch() {
    getViewModel().viewModelScope.launch {
        EmailCheckContinuation(getViewModel())()
    }
}
