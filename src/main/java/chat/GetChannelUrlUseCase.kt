/*
 * A null kakaoSyncCode is sent as the empty string, which is the same request
 * CreateChatbotChannelUseCase makes; a failed Result throws through getOrThrow.
 */
package chat

import app.repository.ChannelRepository

/**
 * The url of the user's chat channel with a mate (chatting as the given avatar; a KakaoTalk sync
 * code when the chat comes from the KakaoTalk integration), created by the backend when new.
 */
class GetChannelUrlUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(chatBotId: Int, avatarId: Int, kakaoSyncCode: String?): String =
        repository.getChatRoomUrl(chatBotId, avatarId, kakaoSyncCode.orEmpty()).getOrThrow()
}
