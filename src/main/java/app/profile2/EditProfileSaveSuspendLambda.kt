/*
 * Runs the profile save. It turns loading on, rejects a forbidden nickname and then a forbidden
 * non-empty description, and then calls the profile update use case. The result becomes either
 * view-model state or an error event. Each early exit emits a save event and turns loading off
 * before returning. The normal path turns loading off at the end, after handling success or
 * failure.
 */
package app.profile2

import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel
import ai.raltelio.dearmate.view.setting.profile.NicknameTakenState
import ai.raltelio.dearmate.view.setting.profile.RestoreSavedFields
import ai.raltelio.dearmate.view.setting.profile.UpdateStateWithMessage
import app.ui.base.BaseViewModel
import app.exception.NicknameDuplicateException

class EditProfileSaveSuspendLambda(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        val currentState = viewModel.state.value

        // A null nickname is checked as an empty string, so the forbidden-word check runs even
        // when no nickname is set.
        val isNicknameForbidden =
            viewModel.checkStringUseCase.checkForbiddenWord(currentState.nickname.orEmpty())
                .result
        if (isNicknameForbidden) {
            viewModel.updateState(UpdateStateWithMessage(viewModel))
            viewModel.mutableSaveEvents.emit(Unit)
            viewModel.onLoadingChanged(false)
            return
        }

        val description = viewModel.state.value.description.orEmpty()
        // An empty or null description skips the forbidden-word check, so it is never rejected
        // here.
        val isDescriptionForbidden =
            description.isNotEmpty() && viewModel.checkStringUseCase.checkForbiddenWord(
                description
            ).result
        if (isDescriptionForbidden) {
            viewModel.updateState {
                copy(
                    isDescriptionValid = false,
                    isValid = false
                )
            }
            viewModel.mutableSaveEvents.emit(Unit)
            viewModel.onLoadingChanged(false)
            return
        }

        // Any exception from the update is captured in result instead of escaping, so loading is
        // still turned off at the end.
        val result = runCatching {
            viewModel.updateProfileUseCase.updateProfile(
                viewModel.state.value.profileImage,
                viewModel.state.value.nickname,
                viewModel.state.value.description,
                viewModel.state.value.appliedNickname.orEmpty(),
            )
        }

        // On success the saved fields are restored from the returned profile model and an image
        // event is emitted.
        result.onSuccess { newProfileModel ->
            viewModel.updateState(RestoreSavedFields(newProfileModel))
            viewModel.mutableImageEvents.emit(Unit)
        }

        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // A duplicate nickname becomes state rather than an error event. An
            // IllegalArgumentException gets a fixed image-format message, and any other failure is
            // reported through its message.
            when (throwable) {
                is NicknameDuplicateException -> viewModel.updateState(NicknameTakenState)
                is IllegalArgumentException -> viewModel.setError(
                    BaseViewModel.ErrorEvent.GenericError("지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요.")
                )

                else -> {
                    // A failure whose message is exactly "gif" gets its own fixed message. A null
                    // message falls back to a fixed text.
                    if (throwable.message == "gif") {
                        viewModel.setError(
                            BaseViewModel.ErrorEvent.GenericError("gif는 지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요.")
                        )
                    } else viewModel.setError(
                        BaseViewModel.ErrorEvent.GenericError(
                            throwable.message ?: "정의되지 않은 에러"
                        )
                    )
                }
            }
        }
        viewModel.onLoadingChanged(false)
    }
}
