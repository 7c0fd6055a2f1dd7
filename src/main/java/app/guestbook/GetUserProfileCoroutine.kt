/*
 * Loads a user profile between two loading toggles: a success is emitted on deleteEvents, a
 * failure goes either to blockEvents or to setError, and loading is switched off last in every
 * case.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import app.error.ErrorInfo
import app.ui.base.BaseViewModel

/** Coroutine launched by GuestBookViewModel.getUserProfile. */
internal object GetUserProfileCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, id: Long) {
        val userId = id
        viewModel.onLoadingChanged(true)
        // runCatching keeps a thrown use-case error from escaping, so the final
        // onLoadingChanged(false) still runs.
        val runCatching =
            kotlin.runCatching { viewModel.getUserProfileUseCase(userId) }
        if (runCatching.isSuccess) {
            val value = runCatching.getOrThrow()
            val events = viewModel.deleteEvents
            val profile = value
            events.emit(profile)
        }
        run {
            val e = runCatching.exceptionOrNull()
            if (e != null) {
                val model = viewModel
                val error = e
                // A 409 status goes to blockEvents instead of an error message
                if (e is ErrorInfo && e.code == 409) {
                    model.blockEvents.emit(userId)
                } else {
                    // Any other failure, including an ErrorInfo with a different code, shows its
                    // message, or an empty string when it has none.
                    model.setError(
                        BaseViewModel.ErrorEvent.GenericError(
                            error.message ?: ""
                        )
                    )
                }
            }
        }
        viewModel.onLoadingChanged(false)
    }
}
