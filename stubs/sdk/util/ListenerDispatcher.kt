// The chat SDK's callback helpers under the names the gap check uses: a follow-up handed to its target on
// the callback thread, and the messages of upsert results that a stored page turned into sent ones.
package util

import app.alert.BaseMessage
import app.channel.cache.MessageUpsertResult
import responses.ResponseFilter
import responses.ResponseUtils

object ListenerDispatcher {
    @JvmStatic
    fun <T> dispatch(target: T?, block: (T) -> Unit) = ResponseUtils.post(target, block)
}

object UpsertResultFilter {
    @JvmStatic
    fun collectUpdates(results: List<MessageUpsertResult>): List<BaseMessage> = ResponseFilter.extractSucceeded(results)
}
