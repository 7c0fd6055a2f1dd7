/*
 * Answers a LoadMoreCallback with null and the error when the shared reference holds one,
 * otherwise with the captured channels and no error. The reference is read at call time.
 */
package app.channel

import channel.GroupChannel
import errors.ChatException
import handlers.LoadMoreCallback
import kotlin.jvm.internal.Ref

class QueryResultHandler(
    val errorRef: Ref.ObjectRef<ChatException?>,
    val channels: List<GroupChannel>,
    val collection: GroupChannelCollection
) : (LoadMoreCallback) -> Unit {
    override operator fun invoke(loadMoreCallback: LoadMoreCallback) {
        if (errorRef.element != null) {
            loadMoreCallback.onResult(null, errorRef.element)
        } else {
            loadMoreCallback.onResult(channels, null)
        }
    }
}
