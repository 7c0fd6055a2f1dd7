package app.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel
import ai.raltelio.dearmate.view.onboard.register.UpdateNicknameFlag
import kotlin.jvm.internal.Ref.BooleanRef

internal suspend fun RegisterViewModel.updateDescription(description: String) {
    // Set by the state update when the error flow has to be notified
    val shouldEmit = BooleanRef()

    updateState(
        UpdateNicknameFlag(description, shouldEmit)
    )

    // Read only after updateState returns, once the update has set the flag.
    if (shouldEmit.element) mutableErrors.emit(Unit)
}
