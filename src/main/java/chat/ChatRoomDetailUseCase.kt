/*
 * getOrThrow unwraps the repository's Result, so a failed lookup throws its exception to the
 * caller instead of returning a value.
 */
package chat

import app.model.ChatRoomDetailInfo
import app.repository.ChannelRepository

/**
 * The chat room's details (its chat bot, menus, input limits, notice) by channel url.
 */
class ChatRoomDetailUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(channelUrl: String): ChatRoomDetailInfo =
        repository.getChatRoomDetailInfo(channelUrl).getOrThrow()
}
