/*
 * Loads a user profile and emits it to guestbookActions on success, or emits the user id to
 * blockActions on a 409 ErrorInfo; other failures become an error event.
 */
package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import app.error.ErrorInfo
import app.ui.base.BaseViewModel

internal suspend fun ProfileDetailViewModel.getUserProfile(userId: Long) {
        onLoadingChanged(true)

        val result = runCatching { getUserProfileUseCase(userId) }
        result
            // 조회 결과 전송
            .onSuccess { guestbookActions.emit(it) }
            .onFailure { exception ->
                if (exception is ErrorInfo && exception.code == 409) {
                    blockActions.emit(userId)
                } else {
                    setError(BaseViewModel.ErrorEvent.GenericError(exception.message ?: ""))
                }
            }

        // Loading is cleared after either outcome, since runCatching keeps failures from escaping.
        onLoadingChanged(false)
    }
