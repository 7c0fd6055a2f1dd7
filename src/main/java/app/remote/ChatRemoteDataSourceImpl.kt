/*
 * Passes two kinds of chat actions to MateApi, each by packing its arguments into one request
 * object and making the call directly.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.request.ChatEmojiRequest
import ai.raltelio.dearmate.remote.model.request.ChatReportRequest
import api.MateApi
import net.ellazo.ProfileApi

class ChatRemoteDataSourceImpl(
    private val mateApi: MateApi
) : ProfileApi {
    /**
     * Sends a ChatReportRequest built from the arguments; with no runCatching, API exceptions
     * reach the caller.
     */
    override suspend fun updateNickname(sendbirdId: String, reason: String, message: String) {
        mateApi.n(
            ChatReportRequest(
                sendbirdId = sendbirdId,
                reason = reason,
                message = message
            )
        )
    }

    override suspend fun updateAvatar(
        messageId: Long,
        sendbirdId: String,
        key: String,
        message: String
    ) {
        // The message id goes into a ChatEmojiRequest together with the key and message text.
        mateApi.q(
            ChatEmojiRequest(
                sendbirdId = sendbirdId,
                key = key,
                messageId = messageId,
                message = message
            )
        )
    }
}
