package ai.raltelio.dearmate.view.chat

import flowext.select
import kotlinx.coroutines.flow.FlowCollector
import app.chat4.ChatMessage.ReceiveMessageWaiting
import kotlinx.coroutines.flow.distinctUntilChangedBy

class DeleteWaitingMessageJob(
    private val viewModel: ChatDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.state.distinctUntilChangedBy(SendingFlagSelector)
            .collect(WaitingMessageCollector(viewModel))
    }

    private object SendingFlagSelector : (ChatDetailViewModel.ChatState) -> Boolean {
        override fun invoke(state: ChatDetailViewModel.ChatState): Boolean = state.isWaitingChat
    }

    private class WaitingMessageCollector(
        private val viewModel: ChatDetailViewModel
    ) : FlowCollector<ChatDetailViewModel.ChatState> {
        override suspend fun emit(value: ChatDetailViewModel.ChatState) {
            try {
                // first() throws on an empty list and the cast throws when the newest notice is
                // another type. Both are caught below, and the notices stay unchanged.
                val lastMessage = viewModel.mateNoticesFlow.value.first() as ReceiveMessageWaiting
                val isMateNoticeWaiting = value.isWaitingChat || lastMessage.messageType != 5
                if (isMateNoticeWaiting) return

                // Reached only when not waiting and the newest notice has messageType 5. drop(1)
                // removes it.
                viewModel.mateNoticesChannel.value = viewModel.mateNoticesFlow.value.drop(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
