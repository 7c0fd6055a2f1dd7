/*
 * Fetches a user's profile under a loading indicator and emits it on profileChannel. Failures are
 * caught, so loading is switched off on both paths.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel
import app.error.ErrorInfo
import app.ui.base.BaseViewModel

internal class LoadUserProfileLaunch(
    private val userId: Long,
    private val viewModel: TodayDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        runCatching {
            viewModel.getUserProfileUseCase(userId)
        }.onSuccess { user ->
            viewModel.profileChannel.emit(user)
        }.onFailure { throwable ->
            if (throwable is ErrorInfo && throwable.code == 409) {
                // An ErrorInfo with code 409 sends the user id to answerChannel instead of showing
                // an error.
                viewModel.answerChannel.emit(userId)
            } else {
                // Any other failure becomes a generic error, with an empty message when the
                // throwable has none.
                viewModel.setError(
                    BaseViewModel.ErrorEvent.GenericError(throwable.message ?: "")
                )
            }
        }
        viewModel.onLoadingChanged(false)
    }
}
