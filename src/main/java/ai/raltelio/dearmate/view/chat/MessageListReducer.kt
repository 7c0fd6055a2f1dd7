/*
 * Stores the given chat room info, plus the origin text that ProfileCache holds for its bot id, in
 * the state.
 */
package ai.raltelio.dearmate.view.chat

import app.model.ChatRoomDetailInfo
import data.ProfileCache

class MessageListReducer(val info: ChatRoomDetailInfo) : Reducer<State> {
    override fun invoke(currentState: State): State {
        val menuList = ProfileCache.groups
        val originText = ProfileCache.findOriginOf(info.chatBotId)
        return currentState.copy(
            chatBot = originText,
            chatRoomDetailInfo = info
        )
    }
}
