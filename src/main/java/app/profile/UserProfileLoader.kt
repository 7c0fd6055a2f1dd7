/*
 * Loads one user's profile between loading-on and loading-off calls. Success emits the profile on
 * userChannel, an ErrorInfo with code 409 emits the user id on eventChannel, and any other failure
 * becomes a GenericError.
 */
package app.profile

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel
import app.error.ErrorInfo
import app.ui.base.BaseViewModel

/**
 * 유저 프로필 정보 Flow 처리
 * */

class UserProfileLoader constructor(private val userId: Long, private val model: MainProfileViewModel) {
    suspend fun load() {
        model.onLoadingChanged(true)
        // runCatching turns an exception from the use case into a failed Result, so a failing call
        // still reaches the loading-off step.
        val result = runCatching { model.getUserProfileUseCase(userId) }
        if (result.isSuccess) {
            model.userChannel.emit(result.getOrThrow())
        }
        if (result.isFailure) {
            when (result.exceptionOrNull()) {
                is ErrorInfo -> {
                    val error = result.exceptionOrNull() as ErrorInfo
                    if (error.code == 409) {
                        model.eventChannel.emit(userId)
                    } else {
                        // A null exception message becomes an empty string.
                        model.setError(
                            BaseViewModel.ErrorEvent.GenericError(
                                result.exceptionOrNull()?.message ?: ""
                            )
                        )
                    }
                }

                else -> model.setError(
                    BaseViewModel.ErrorEvent.GenericError(
                        result.exceptionOrNull()?.message ?: ""
                    )
                )
            }
        }
        model.onLoadingChanged(false)
    }
}
