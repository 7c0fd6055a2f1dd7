/*
 * Applies a new description through the NicknameChangedState reducer. A save event is emitted only
 * when the reducer reports a change through the shared BooleanRef.
 */
package app.profile2

import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel
import ai.raltelio.dearmate.view.setting.profile.NicknameChangedState
import kotlin.jvm.internal.Ref

class UpdateDescriptionSuspendLambda(
    private val viewModel: EditProfileViewModel,
    private val newDescription: String
) {
    suspend operator fun invoke() {
        // set by the state reducer when the description actually changed
        val isChanged = Ref.BooleanRef()
        viewModel.updateState(NicknameChangedState(newDescription, isChanged))
        // The flag is read right after updateState returns, so only a change the reducer recorded
        // by then triggers the event.
        if (isChanged.element) {
            viewModel.mutableSaveEvents.emit(Unit)
        }
    }
}
