package app.remote

import ai.raltelio.dearmate.remote.model.request.ChatEmojiRequest
import ai.raltelio.dearmate.remote.model.request.ChatReportRequest
import api.MateApi
import net.ellazo.ProfileApi

class ChatRemoteDataSourceImpl(
    private val mateApi: MateApi
) : ProfileApi {
    /**
     * Failures are thrown to the caller, not wrapped in Result. The nickname travels in the
     * question field.
     */
    override suspend fun updateNickname(chatId: String, email: String, nickname: String) {
        mateApi.n(
            ChatReportRequest(
                chatId = chatId,
                email = email,
                question = nickname
            )
        )
    }

    override suspend fun updateAvatar(
        openingStatementId: Long,
        chatId: String,
        email: String,
        emoji: String
    ) {
        // openingStatementId is sent as question.
        mateApi.q(
            ChatEmojiRequest(
                chatId = chatId,
                email = email,
                question = openingStatementId,
                emoji = emoji
            )
        )
    }
}
