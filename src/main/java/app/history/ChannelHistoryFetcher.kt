/*
 * Loads poll changelogs for one channel and keeps the local poll cache in step with them.
 * fetchHistory checks the cursor, sends a GET request through the context's request queue and
 * blocks for the answer. It then writes the updated polls into the channel cache and returns the
 * token, changes and hasMore flag. submitRequest hands the same work to a ChangeLogCallable on a
 * private single-thread executor, with a HistoryListener to receive the outcome.
 * fetchPollChangeLogs and requestPollChangeLogs forward to these two.
 */
package app.history

import app.channel2.LocalCacheManager
import app.logging.Logger
import app.schema.HistoryListener
import app.schema.RequestKey
import app.sync.ChangeLogCallable
import channel.BaseChannel
import channel.ConversationType
import chat.request.PollChangelogRequest
import client.cache.ClientContext
import common.ErrorCodeException
import errors.ChatException
import errors.SessionException
import json.JsonPayload
import java.util.concurrent.Executors
import responses.ApiResult
import responses.Cursor2
import responses.RequestExecutor
import requests.toGetRequest
import threading.NamedThreadFactory

class ChannelHistoryFetcher(
    @JvmField val channel: BaseChannel,
    val context: ClientContext,
    val store: LocalCacheManager,
) {
    @JvmField var retries: Int = 0
    /**
     * One worker thread, so queued changelog fetches run one after another in the order they were
     * submitted.
     */
    val executor: RequestExecutor =
        RequestExecutor(Executors.newSingleThreadExecutor(NamedThreadFactory("p-clog")))

    @Throws(ChatException::class)
    fun fetchHistory(
        channelType: ConversationType,
        channelUrl: String,
        cursor: Cursor2<String, Long>?,
    ): PollChangeLogsResult {
        // Only a timestamp cursor (Right) is range-checked: Right(-1) throws SessionException,
        // while a string token, a zero timestamp or a null cursor goes on to the request.
        if ((cursor as? Cursor2.Right)?.value?.let { it < 0 } == true) {
            val sessionException = SessionException("ts should not be a negative value.", 1)
            Logger.warn(sessionException.message)
            throw sessionException
        } else {
            val pollChangelogRequest = PollChangelogRequest(
                channelType === ConversationType.OPEN,
                channelUrl,
                cursor
            )
            // get() blocks the calling thread until the queue answers; a null result or any other
            // ApiResult kind falls through to ErrorCodeException(4).
            val apiResult =
                context.requestQueue.send(pollChangelogRequest.toGetRequest(), null).get() as ApiResult<JsonPayload>?
            when (apiResult) {
                is ApiResult.ApiSuccess -> {
                    val pollChangeLogsResult = PollChangeLogsResult(context, apiResult.value)
                    // The cache is updated before returning, so readers of the cache see the new
                    // polls even if the caller drops the result.
                    this.store.channelCache.upsertPolls(pollChangeLogsResult.updatedPolls)
                    return PollChangeLogsResult(
                        pollChangeLogsResult.token,
                        pollChangeLogsResult.updatedPolls,
                        pollChangeLogsResult.deletedPollIds,
                        pollChangeLogsResult.hasMore
                    )
                }

                is ApiResult.ApiError -> throw (apiResult.error)

                else -> throw ErrorCodeException(4)
            }
        }
    }


    /**
     * If the executor has stopped, nothing is queued and historyListener is never called from
     * here.
     */
    fun submitRequest(requestKey: RequestKey?, historyListener: HistoryListener?) {
        // Only queue the fetch while the executor still accepts work
        if (this.executor.isActive()) {
            this.executor.submit(
                ChangeLogCallable(3, this, historyListener, requestKey)
            )
        }
    }

    /** The names the changelog fetch (ChangeLogCallable) gives fetchHistory and submitRequest. */
    @Suppress("UNCHECKED_CAST")
    @Throws(ChatException::class)
    fun fetchPollChangeLogs(channelUrl: String, channelType: ConversationType, cursor: Cursor2<*, *>?): PollChangeLogsResult =
        fetchHistory(channelType, channelUrl, cursor as Cursor2<String, Long>?)

    fun requestPollChangeLogs(requestKey: RequestKey?, historyListener: HistoryListener?) = submitRequest(requestKey, historyListener)
}
