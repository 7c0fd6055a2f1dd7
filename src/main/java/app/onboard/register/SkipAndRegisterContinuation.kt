/*
 * Registers straight from state with an empty nickname and no profile image or description,
 * skipping the word checks; a thrown use-case error leaves loading on and emits no side effect.
 */
package app.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel
import app.model.LoginType

internal suspend fun RegisterViewModel.skipAndRegister() {
    onLoadingChanged(true)

    registerUseCase(
        state.value.email,
        state.value.pwd,
        state.value.token,
        state.value.authType ?: LoginType.EMAIL,
        state.value.isMarketing,
        "",
        null,
        state.value.birth,
        null
    )

    onLoadingChanged(false)
    mutableSideEffects.emit(Unit)
}
