// Stand-in for the chat SDK's upsert result filter (not in the copy): the messages that storing a page
// turned from pending or failed into sent.
package responses

import app.alert.BaseMessage
import app.channel.cache.MessageUpsertResult
import app.channel.cache.MessageUpsertResult.UpsertType

object ResponseFilter {
    @JvmStatic
    fun extractSucceeded(results: List<MessageUpsertResult>): List<BaseMessage> = results
        .filter { it.type == UpsertType.PENDING_TO_SUCCEEDED || it.type == UpsertType.FAILED_TO_SUCCEEDED }
        .map { it.upsertedMessage }
}
