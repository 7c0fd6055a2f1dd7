/*
 * Flips the mate's follow state through the use case, then pushes a state update built from the
 * value it had before the flip.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.FollowStateUpdate
import ai.raltelio.dearmate.view.mate.MateDetailViewModel

class FollowUpdateCoroutine(val viewModel: MateDetailViewModel) {

    suspend fun run() {
        // With no detail loaded there is nothing to flip, so the call ends before the use case
        // runs.
        val isFollowing = viewModel.detailFlow.value?.isFollow ?: return

        viewModel.updateMateFollowUseCase(viewModel.mateId, !isFollowing)

        viewModel.updateState(FollowStateUpdate(viewModel, isFollowing))
    }

}
