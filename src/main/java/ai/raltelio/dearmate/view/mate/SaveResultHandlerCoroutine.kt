/*
 * Acts on a save result according to the view model's viewType. FirstEvent closes the dialog when
 * modified is true and neither name is flagged invalid. SecondEvent checks the same conditions and
 * then closes the dialog if the info view is already hidden; otherwise it hides the info view and
 * stores the saved state under "keyState". ThirdEvent closes the dialog whatever the result.
 */
package ai.raltelio.dearmate.view.mate

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

suspend fun saveResultHandlerCoroutine(
    rainbowPuppySettingViewModel: RainbowPuppySettingViewModel,
    modified: BooleanRef,
    state: RainbowPuppySettingViewModel.State
) {
    // Continue on the main thread before handling the result.
    withContext(Dispatchers.Main) {

    }
    when (rainbowPuppySettingViewModel.viewType) {
        MateDetailEvent.FirstEvent -> {
            if (modified.element) {
                // The invalid flags are read from the passed state snapshot, not from the view
                // model's current state.
                if (!state.invalidPuppyName && !state.invalidUserName) {
                    rainbowPuppySettingViewModel.dismissDialog()
                }
            }
        }
        MateDetailEvent.SecondEvent -> {
            if (modified.element) {
                if (!state.invalidPuppyName && !state.invalidUserName) {
                    if (state.hideInfoView) {
                        rainbowPuppySettingViewModel.dismissDialog()
                    } else {
                        try {
                            val newState =
                                rainbowPuppySettingViewModel.mutableState.updateAndGet {
                                    it.copy(hideInfoView = true)
                                }
                            newState.getSavedState()?.let {
                                rainbowPuppySettingViewModel.savedStateHandle.set(
                                    "keyState",
                                    it
                                )
                            }
                        } catch (e: Exception) {
                            // A failure while storing the state is printed, and the handler then
                            // returns normally.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        MateDetailEvent.ThirdEvent -> {
            rainbowPuppySettingViewModel.dismissDialog()
        }
        else -> {}
    }
}
