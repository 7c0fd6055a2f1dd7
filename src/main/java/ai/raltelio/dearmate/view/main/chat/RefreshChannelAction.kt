package ai.raltelio.dearmate.view.main.chat

import kotlinx.coroutines.flow.collectLatest

class RefreshChannelAction (
    private val viewModel: MainChatViewModel
) {
    suspend operator fun invoke() {
        // collectLatest cancels a refresh still running when a newer state arrives.
        viewModel.state.collectLatest { state ->
            // Reload the channel list only when the value changed since the last emission
            if (viewModel.lastQuery != state.userProfileImage) {
                viewModel.refreshChannelList()
            }
            // Stored after the comparison, so each emission is compared with the value seen just
            // before it.
            viewModel.lastQuery = state.userProfileImage
        }
    }
}
