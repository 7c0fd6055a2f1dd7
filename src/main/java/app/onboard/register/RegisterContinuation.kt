/*
 * Registers the user from the current state. The nickname, then any non-empty description, goes
 * through the forbidden-word check, and a hit updates state, emits on the error flow and returns
 * early. Otherwise the register use case gets the state fields, with EMAIL when no auth type is
 * set. Success emits a side effect, and a thrown error becomes a state update or an error message.
 */
package app.onboard.register

import ai.raltelio.dearmate.view.onboard.register.NicknameDuplicateState
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel
import ai.raltelio.dearmate.view.onboard.register.ShowNicknameMessage
import ai.raltelio.dearmate.view.onboard.register.NicknameInvalidState
import app.exception.NicknameDuplicateException
import app.ui.base.BaseViewModel.ErrorEvent.GenericError
import app.model.LoginType

internal suspend fun RegisterViewModel.register() {
    onLoadingChanged(true)

    val nickname = state.value.nickname
    val result = checkStringUseCase.checkForbiddenWord(nickname).result

    if (result) {
        updateState(ShowNicknameMessage(this))
        mutableErrors.emit(Unit)
        onLoadingChanged(false)
        return
    }

    // A null description counts as empty and skips the check.
    if ((state.value.description ?: "").isNotEmpty() &&
        checkStringUseCase.checkForbiddenWord(state.value.description ?: "").result
    ) {
        updateState(NicknameInvalidState)
        mutableErrors.emit(Unit)
        onLoadingChanged(false)
        return
    }

    val error = runCatching {
        registerUseCase(
            state.value.email,
            state.value.pwd,
            state.value.token,
            state.value.authType ?: LoginType.EMAIL,
            state.value.isMarketing,
            state.value.nickname,
            state.value.profileImage,
            state.value.birth,
            state.value.description
        )
    }.exceptionOrNull()

    if (error == null) {
        mutableSideEffects.emit(Unit)
    } else {
        // Order matters: an IllegalArgumentException is matched before the "gif" message, so it
        // always gets the general format message.
        when {
            error is NicknameDuplicateException ->
                updateState(NicknameDuplicateState)
            error is IllegalArgumentException ->
                setError(
                    GenericError(
                        "지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요."
                    )
                )
            // Other exception types reach this only when their message is exactly "gif"; the rest
            // show their own message, or fallback text when it is null.
            error.message == "gif" ->
                setError(
                    GenericError(
                        "gif는 지원하지 않는 이미지 포맷입니다.\n다른 이미지를 선택해주세요."
                    )
                )
            else ->
                setError(
                    GenericError(error.message ?: "정의되지 않은 에러")
                )
        }
    }

    // Reached after either outcome, because runCatching stops a use-case failure from skipping it.
    onLoadingChanged(false)
}
