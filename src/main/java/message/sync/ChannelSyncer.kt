/*
 * Runs changelog fetches for one channel on a dedicated single-thread executor. The fetch
 * parameters are fixed at construction. submitMessage and requestChangeLogs both submit a
 * ChangeLogCallable that gets this syncer, and the callable reads api and params back from it.
 */
package message.sync

import app.alert.ReplyType
import app.params.MessageChangeLogsParams
import app.params.MessageListParams
import app.schema.RequestKey
import app.sync.ChangeLogCallable
import channel.BaseChannel
import client.cache.ClientContext
import filter.MessageListFlags
import handlers.ChangeLogsHandler
import threading.NamedThreadFactory
import java.util.concurrent.Executors
import responses.CallbackExecutor

class ChannelSyncer(
    context: ClientContext,
    @JvmField val channel: BaseChannel,
    messageManager: MessageManager,
    messageListParams: MessageListParams
) {
    private val messageManager: MessageApi = messageManager
    /**
     * With local caching on, all four list flags are set and every reply type is requested.
     * Otherwise the payload filter and reply type come from the caller's list params.
     */
    private val messageFilter = if (context.isUseLocalCaching)
        MessageChangeLogsParams(MessageListFlags(true, true, true, true), ReplyType.ALL)
    else
        MessageChangeLogsParams(
            MessageListFlags.of(messageListParams.messagePayloadFilter),
            messageListParams.replyType
        )
    private val logExecutor = CallbackExecutor(
        Executors.newSingleThreadExecutor(NamedThreadFactory("m-clog"))
    )

    @Suppress("unused")
    @JvmField var pendingCount = 0

    fun submitMessage(key: RequestKey, handler: ChangeLogsHandler) {
        // If the executor is no longer running, nothing is submitted and the handler is not called
        // here.
        if (logExecutor.isRunning) {
            logExecutor.submit(ChangeLogCallable(2, this, handler, key))
        }
    }

    /** The message manager and changelog params, as the changelog fetch (ChangeLogCallable) reads them. */
    @JvmField val api: MessageApi = messageManager
    @JvmField val params: MessageChangeLogsParams = messageFilter

    /** Queues the changelog fetch again (after the server refused a stale token). */
    fun requestChangeLogs(key: RequestKey, handler: ChangeLogsHandler) = submitMessage(key, handler)
}
