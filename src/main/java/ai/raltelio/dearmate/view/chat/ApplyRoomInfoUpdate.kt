/*
 * Builds a reducer that puts a channel's message, timestamp and a given emoji list into chat state
 * and keeps every other field.
 */
package ai.raltelio.dearmate.view.chat

import app.model.ChannelInfo
import app.model.Emoji

class ApplyRoomInfoUpdate(
    private val info: ChannelInfo,
    private val items: List<Emoji>
) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState =
        state.copy(
            userMessage = info.message.orEmpty(),
            timeStamp = info.timeStamp,
            emojis = items
        )
}
