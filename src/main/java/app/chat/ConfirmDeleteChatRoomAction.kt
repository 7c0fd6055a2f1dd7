package app.chat

import androidx.lifecycle.viewModelScope
import chat.ChatUiModel
import kotlinx.coroutines.launch

/**
 * Positive-button callback of the delete dialog, which starts the room deletion on the view
 * model's scope so the work outlives the dialog.
 */
class ConfirmDeleteChatRoomAction(
    private val fragment: ChatFragment,
    private val item: ChatUiModel,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val channelUrl = item.groupChannelInfo.url
        // The item's mateId fills the job's itemId and its avatarId fills userId.
        viewModel.viewModelScope.launch(
            block = DeleteChatRoomJob(
                viewModel,
                channelUrl,
                item.mateId,
                item.avatarId
            )
        )
    }
}
