/*
 * Turns a chat state's group channels into UI items on the Default dispatcher, then stores them in
 * the view model's mutable channels and emits a Unit event.
 */
package ai.raltelio.dearmate.view.main.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel.State as ChatState
import app.chat.mapping.ChatUiMapperContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateChatUiModelAction (
    private val viewModel: MainChatViewModel
) : suspend (ChatState) -> Unit {
    override suspend fun invoke(state: ChatState) {
        val rooms = state.channel.groupChannel
        // User info comes from the view model's current state, not from the state argument.
        val userInfo = viewModel.state.value.userInfo
        val profileImage = userInfo?.profileImage ?: ""
        val list =  withContext(Dispatchers.Default) {
            ChatUiMapperContinuation(channels = rooms, userInfo = userInfo, defaultName = profileImage)()
        }
        viewModel.mutableChannels.value = list
        viewModel.events.emit(Unit)
    }
}
