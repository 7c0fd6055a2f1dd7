/*
 * Fetches a user's profile with loading raised: success emits the profile on likeTrigger, a 409
 * ErrorInfo emits the user id on blockTrigger, and any other failure shows its message.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel
import app.ui.base.BaseViewModel
import app.error.ErrorInfo

suspend fun EvnoTroViewModel.getUserProfile(userId: Long) {
    onLoadingChanged(isLoading = true)
    val result = runCatching {
        getUserProfileUseCase(userId = userId)
    }
    result.onSuccess { likeTrigger.emit(it) }
    result.onFailure { throwable ->
        if (throwable is ErrorInfo && throwable.code == 409) {
            blockTrigger.emit(userId)
        } else {
            setError(
                error = BaseViewModel.ErrorEvent.GenericError(
                    message = throwable.message.orEmpty()
                )
            )
        }
    }
    // Runs after either branch because runCatching keeps failures from escaping.
    onLoadingChanged(isLoading = false)
}
