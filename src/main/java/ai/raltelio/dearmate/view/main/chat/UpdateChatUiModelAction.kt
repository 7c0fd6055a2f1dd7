package ai.raltelio.dearmate.view.main.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel.ChatState
import app.chat.mapping.ChatUiMapperContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateChatUiModelAction (
    private val viewModel: MainChatViewModel
) {
    suspend operator fun invoke(state: ChatState) {
        val rooms = state.channel.channels
        val userInfo = viewModel.state.value.userInfo
        val profileImage = userInfo?.profileImage ?: ""
        // Mapping runs on Dispatchers.Default, then resumes on the caller's context before the
        // result is published.
        val list =  withContext(Dispatchers.Default) {
            ChatUiMapperContinuation(rooms = rooms, userInfo = userInfo, profileImage = profileImage)
        }
        viewModel.mutableChannels.value = list
        // Emitted after the list is set, so listeners read the new channels.
        viewModel.events.emit(Unit)
    }
}
