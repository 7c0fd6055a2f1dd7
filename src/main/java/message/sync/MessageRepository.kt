/*
 * Loads group-channel messages for a message list, from the server and from the local cache, and
 * reports server-side changes. checkHugeGap asks the server about a gap and upserts the returned
 * messages. loadNext and loadPrevious build a one-directional copy of the shared params and go
 * either to loadMessages, which tries the cache first and falls back to the server, or straight to
 * loadMessagesWithoutCache. Server results are upserted into the local cache, then shaped by
 * applyParamsToMessages before they are returned. requestChangeLogs pages through changes on one
 * background thread owned by the instance, and dispose stops that thread for good.
 */
package message.sync

import app.schema.RequestKey
import app.channel2.LocalCacheManager
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel
import client.cache.ClientContext
import app.channel.cache.GapCheckResult
import app.channel.cache.MessageUpsertResult
import app.handler.ChangeLogCallback
import chat.request.ChangelogRequest
import requests.toGetRequest
import threading.NamedThreadFactory
import java.util.concurrent.Executors
import errors.ChatException
import filter.MessageListFlags
import app.logging.Logger
import app.alert.BaseMessage as ChannelAdapter
import app.params.GapCheckParams
import app.params.MessageListParams
import chat.request.MessageGapListRequest
import responses.ApiResult
import responses.Cursor2 as Either
import app.result.MessageLoadResult
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.util.ArrayList
import java.util.concurrent.ExecutionException

class MessageRepository(
    val context: ClientContext,
    val channel: GroupChannel,
    val params: MessageListParams,
    val localCacheManager: LocalCacheManager,
    messageManager: MessageManagerImpl,
) {
    /**
     * Used only by loadMessagesWithoutCache to fetch message pages from the server.
     */
    val messageManager: MessageManagerImpl = messageManager

    /**
     * Returns (false, result) when the server says the gap is not huge, and (true, null)
     * otherwise. An ApiError is rethrown. The call blocks on the request future, so interruption
     * and execution failures reach the caller.
     */
    @Throws(ChatException::class, InterruptedException::class, ExecutionException::class)
    fun checkHugeGap(gapParams: GapCheckParams): Pair<Boolean, GapCheckResult?> {
        Logger.devFormatted(">> MessageRepository::checkHugeGap(). params: $gapParams")
        // With local caching on, a copy gets a payload filter with all four flags set, and the
        // shared params stay unchanged. The messages returned are still shaped by the shared
        // params further down.
        var params = params
        if (context.isUseLocalCaching) {
            params = params.copy()
            params.setMessagePayloadFilter(MessageListFlags(true, true, true, true))
        }
        val command = MessageGapListRequest(params, gapParams, context.user)
        val future = context.requestQueue.send(command.toGetRequest(), null)
        val apiResult = future.get()
        if (apiResult is ApiResult.ApiSuccess) {
            val jsonObject = apiResult.value as JsonObject?
            val isHugeGap: Boolean = jsonObject?.getBooleanOrNull("is_huge_gap") ?: false
            if (!isHugeGap) {
                // Entries that are not JSON objects, or that the factory turns into null, are
                // dropped. The rest keep the server's array order.
                val sortedPrevMessages: MutableList<ChannelAdapter> = ArrayList<ChannelAdapter>()
                val prevMessages: List<JsonObject> =
                    jsonObject!!.getJsonArrayOrNull("prev_messages")
                        ?.mapNotNull { it.toJsonObjectOrNull() } ?: emptyList()
                for (messageObject in prevMessages) {
                    val message: ChannelAdapter? =
                        ChannelAdapter.BaseMessageFactory.Companion.create(
                            context,
                            localCacheManager,
                            messageObject,
                            channel.channelType(),
                            ConversationType.GROUP
                        )
                    if (message != null) {
                        sortedPrevMessages.add(message)
                    }
                }
                val sortedNextMessages: MutableList<ChannelAdapter> = ArrayList<ChannelAdapter>()
                val nextMessages: List<JsonObject> =
                    jsonObject.getJsonArrayOrNull("next_messages")
                        ?.mapNotNull { it.toJsonObjectOrNull() } ?: emptyList()
                for (messageObject in nextMessages) {
                    val message: ChannelAdapter? =
                        ChannelAdapter.BaseMessageFactory.Companion.create(
                            context,
                            localCacheManager,
                            messageObject,
                            channel.channelType(),
                            ConversationType.GROUP
                        )
                    if (message != null) {
                        sortedNextMessages.add(message)
                    }
                }
                // A missing has-more flag reads as false, meaning no further page on that side.
                val prevHasMore: Boolean =
                    jsonObject.getBooleanOrNull("prev_hasmore") ?: false
                val nextHasMore: Boolean =
                    jsonObject.getBooleanOrNull("next_hasmore") ?: false

                // Fetched messages are upserted only for mutable group channels. cachedMessages
                // holds the upsert results of the previous list followed by the next list, and
                // stays empty otherwise.
                val cachedMessages: MutableList<MessageUpsertResult> = ArrayList()
                if (channel.isMutableGroup) {
                    //save msg local
                    if (sortedPrevMessages.isNotEmpty()) {
                        val result = localCacheManager.messageCache.loadWithDefaults(
                            channel,
                            sortedPrevMessages,
                            false
                        )
                        cachedMessages.addAll(result)
                    }

                    if (sortedNextMessages.isNotEmpty()) {
                        val result = localCacheManager.messageCache.loadWithDefaults(
                            channel,
                            sortedNextMessages,
                            false
                        )
                        cachedMessages.addAll(result)
                    }
                }

                // Uses this.params, the caller's unwidened params, so the returned messages match
                // the list's own payload filter rather than the all-flags fetch filter.
                applyParamsToMessages(this.params, sortedPrevMessages)
                applyParamsToMessages(this.params, sortedNextMessages)
                return false to GapCheckResult(
                    sortedPrevMessages,
                    sortedNextMessages,
                    prevHasMore,
                    nextHasMore,
                    cachedMessages
                )
            }
        } else if (apiResult is ApiResult.ApiError) {
            throw apiResult.error
        }
        // Reached when the server reports a huge gap, or when the result is neither ApiSuccess nor
        // ApiError.
        return true to null
    }

    /**
     * Serves a page from the cache only when caching is on, the channel's chunk covers ts, the
     * cached messages lie within that chunk, and there are enough messages after ts. Otherwise the
     * page comes from the server. A server failure falls back to a cache-only result when caching
     * is on.
     */
    @Throws(Exception::class)
    fun loadMessages(
        cachedChannel: GroupChannel,
        ts: Long,
        queryParams: MessageListParams
    ): MessageLoadResult {
        Logger.devFormatted(">> MessageRepository::loadMessages()")
        if (context.isUseLocalCaching) {
            val cachedMessagesRange: TimeRange? = cachedChannel.messageChunk
            // The chunk bounds are inclusive. Example: with a chunk of 100..500, ts = 500 is
            // covered but ts = 501 goes to the server.
            if (cachedMessagesRange != null && cachedMessagesRange.startTs <= ts && cachedMessagesRange.endTs >= ts) {
                val messageFromCache: List<ChannelAdapter> =
                    loadMessagesFromCache(ts, cachedChannel, queryParams)
                Logger.devFormatted(">> MessageRepository::loadMessages(). messageFromCache: " + messageFromCache.size)
                val sourceChunk: TimeRange? = cachedChannel.messageChunk
                // A null chunk, or cached messages outside it, make this false, so the server is
                // asked.
                val isDbMessageWithinChunk: Boolean =
                    sourceChunk?.containsRange(messageFromCache) == true
                if (isDbMessageWithinChunk) {
                    var enoughMessages = true
                    // Only the next side is checked. With a next size of 0, as loadPrevious sets,
                    // a within-chunk cache result is returned whatever its length.
                    if (queryParams.getNextResultSize() > 0) {
                        var count = 0
                        if (messageFromCache.isNotEmpty()) {
                            for (message in messageFromCache) {
                                // Strictly greater, so a message at exactly ts does not count.
                                // Example: next size 5, ts = 300, cached startTs values 300, 310,
                                // 320, 330 give a count of 3. That is below 5, so the server is
                                // asked.
                                if (message.startTs > ts) {
                                    ++count
                                }
                            }
                        }
                        if (count < queryParams.getNextResultSize()) {
                            enoughMessages = false
                            Logger.devFormatted(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                        }
                    }
                    if (enoughMessages) {
                        Logger.devFormatted(">> MessageRepository::loadMessages(). db messages within chunk.")
                        return MessageLoadResult(messageFromCache, emptyList(), false)
                    }
                }
            }
        }
        var loadMessagesResult: MessageLoadResult
        try {
            loadMessagesResult = loadMessagesWithoutCache(ts, cachedChannel, queryParams)
            Logger.info("++ load messages result size : ${loadMessagesResult.upsertResults.size}")
        } catch (e: Exception) {
            // With caching off there is nothing to fall back to, so the server error propagates.
            if (!context.isUseLocalCaching) {
                throw e
            }
            // localOnly marks a page that came from the cache after a server failure, and it
            // carries no upsert results.
            loadMessagesResult = MessageLoadResult(
                loadMessagesFromCache(ts, cachedChannel, queryParams),
                emptyList(),
                localOnly = true
            )
            Logger.info("++ load messages result size : ${loadMessagesResult.upsertResults.size}")
        }
        return loadMessagesResult
    }

    /**
     * Returns an empty list when local caching is off. The cached page is shaped by queryParams
     * before it is returned.
     */
    fun loadMessagesFromCache(
        ts: Long,
        cachedChannel: BaseChannel,
        queryParams: MessageListParams
    ): List<ChannelAdapter> {
        Logger.devFormatted(">> MessageRepository::loadMessagesFromCache()")
        var list: List<ChannelAdapter> = emptyList()
        if (context.isUseLocalCaching) {
            list = localCacheManager.channelCache.loadMessages2(ts, cachedChannel, queryParams)
            Logger.devFormatted(">> MessageRepository::loadMessagesFromCache(). list: " + list.size)
            MessageCacheHelper.applyParamsToMessages(queryParams, list)
        }
        return list
    }

    /**
     * Fetches one page from the server, using ts as the cursor, and upserts any non-empty result
     * through channelCache. This path does not check the caching flag for the upsert. The returned
     * result carries both the messages and the upsert results.
     */
    @Throws(Exception::class)
    fun loadMessagesWithoutCache(
        ts: Long,
        cachedChannel: BaseChannel,
        queryParams: MessageListParams
    ): MessageLoadResult {
        Logger.devFormatted(">> MessageRepository::loadMessagesWithoutCache()")
        var params = queryParams
        if (context.isUseLocalCaching) {
            params = queryParams.copy()
            params.setMessagePayloadFilter(MessageListFlags(true, true, true, true))
        }
        val fgMessages: List<ChannelAdapter> =
            messageManager.fetchMessages(cachedChannel, Either.Right(ts), params)
        Logger.devFormatted(">> MessageRepository::loadMessagesWithoutCache. messages: " + fgMessages.size)
        var upsertResults: List<MessageUpsertResult> = emptyList()
        if (fgMessages.isNotEmpty()) {
            upsertResults = localCacheManager.channelCache.loadWithDefaults(
                cachedChannel,
                fgMessages,
                false
            )
        }
        Logger.devFormatted(">> MessageRepository::loadMessagesWithoutCache. upsertResults: " + upsertResults.size)
        // Uses the caller's queryParams and not the widened copy, so the messages match the
        // requested filter.
        applyParamsToMessages(queryParams, fgMessages)
        return MessageLoadResult(fgMessages, upsertResults, false)
    }

    /**
     * Builds a forward-only query of count messages from ts on a copy, so the shared params are
     * never changed. The cache route is used only with caching on and an unchanged message filter;
     * otherwise the server is asked directly.
     */
    @Throws(Exception::class)
    fun loadNext(
        count: Int,
        isMessageFilterUpdated: Boolean,
        ts: Long,
        inclusive: Boolean
    ): MessageLoadResult {
        Logger.devFormatted(">> MessageRepository::loadNext()")
        val queryParams = params.copy()
        queryParams.setPrevResultSize(0)
        queryParams.setInclusive(inclusive)
        queryParams.setNextResultSize(count)
        return if (context.isUseLocalCaching && !isMessageFilterUpdated) {
            loadMessages(channel, ts, queryParams)
        } else {
            loadMessagesWithoutCache(ts, channel, queryParams)
        }
    }

    /**
     * Collects cached messages forward from ts, page by page, and keeps the next result size of
     * the shared params. Each new page starts at the previous page's last startTs and is
     * inclusive. Loading goes on while MessageListParams.countMismatched for the page is at least
     * that size.
     */
    fun loadNextFromCacheByEnd(ts: Long): ArrayList<ChannelAdapter> {
        var startTs = ts
        Logger.devFormatted(">> MessageRepository::loadNextFromCacheByEnd() ts=$startTs")
        var keepLoading: Boolean
        val allMessages: ArrayList<ChannelAdapter> = ArrayList()
        do {
            val queryParams = params.copy()
            queryParams.setPrevResultSize(0)
            queryParams.setInclusive(true)
            val page = loadMessagesFromCache(startTs, channel, queryParams)
            allMessages.addAll(page)
            keepLoading =
                MessageListParams.countMismatched(startTs, page) >= queryParams.getNextResultSize()
            // An empty page leaves startTs unchanged, so the next pass queries the same point
            // again.
            if (page.isNotEmpty()) {
                startTs = page.last().startTs
            }
        } while (keepLoading)
        return allMessages
    }

    /**
     * Mirror of loadNext: a backward-only query of count messages before ts, with the same choice
     * between the cache route and the server.
     */
    @Throws(Exception::class)
    fun loadPrevious(
        count: Int,
        isMessageFilterUpdated: Boolean,
        ts: Long,
        inclusive: Boolean
    ): MessageLoadResult {
        Logger.devFormatted(">> MessageRepository::loadPrevious()")
        val queryParams = params.copy()
        queryParams.setNextResultSize(0)
        queryParams.setInclusive(inclusive)
        queryParams.setPrevResultSize(count)
        return if (context.isUseLocalCaching && !isMessageFilterUpdated) {
            loadMessages(channel, ts, queryParams)
        } else {
            loadMessagesWithoutCache(ts, channel, queryParams)
        }
    }

    /** The message changelogs run one after another on their own thread. */
    private val changelogExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-clog"))

    /**
     * Asks the server what changed in the channel since the key's token, or, without one, since its
     * timestamp, page by page; each page goes to the callback, a failure too.
     */
    fun requestChangeLogs(key: RequestKey, callback: ChangeLogCallback) {
        // Once dispose has run, the call returns without ever invoking the callback.
        if (changelogExecutor.isShutdown) return
        changelogExecutor.execute {
            try {
                // A non-empty token is sent as Left, otherwise the timestamp as Right. With
                // neither, the task ends and the callback is never called.
                var cursor: Either<String, Long> = key.getKey()?.takeIf { it.isNotEmpty() }?.let { Either.Left(it) }
                    ?: Either.Right(key.getTimestamp() ?: return@execute)
                while (true) {
                    // Each page uses the shared params' payload filter and reply type. Requests
                    // block this executor thread, so pages from separate calls never interleave.
                    val request = ChangelogRequest(false, channel.url, cursor, params.messagePayloadFilter, params.replyType).toGetRequest()
                    val json = when (val result = context.requestQueue.send(request, null).get()) {
                        is ApiResult.ApiSuccess -> result.value
                        is ApiResult.ApiError -> throw result.error
                    }
                    val updated = json.getJsonArrayOrNull("updated")?.mapNotNull { element ->
                        element.toJsonObjectOrNull()?.let { ChannelAdapter.create(context, localCacheManager, it, channel.url) }
                    } ?: emptyList()
                    // Deleted entries are read as longs. A non-numeric entry throws, which ends
                    // paging and reaches onError.
                    val deleted = ArrayList(json.getJsonArrayOrNull("deleted")?.map { it.asLong } ?: emptyList())
                    // The next token is null when the field is absent or JSON null.
                    val token = if (json.has("next") && !json.get("next").isJsonNull) json.get("next").asString else null
                    applyParamsToMessages(params, updated)
                    // Called on the executor thread, once per page, before the loop decides
                    // whether to continue.
                    callback.onResult(token, updated, deleted)
                    // Paging continues only when has_more is exactly true and the token is
                    // non-empty. Example: has_more true with an empty next ends after this page.
                    if (json.getBooleanOrNull("has_more") != true || token.isNullOrEmpty()) break
                    cursor = Either.Left(token)
                }
            } catch (e: Exception) {
                // Any other exception is wrapped in a ChatException with code 0.
                callback.onError(e as? ChatException ?: ChatException(e, 0))
            }
        }
    }

    /** Ends the changelog requests. */
    fun dispose() {
        // Interrupts a running changelog task. The resulting exception from the blocked get is
        // caught and goes to onError.
        changelogExecutor.shutdownNow()
    }

    // The collection's gap fillers and start task read pages under these names.
    fun loadNext3(count: Int, isMessageFilterUpdated: Boolean, ts: Long, inclusive: Boolean) = loadNext(count, isMessageFilterUpdated, ts, inclusive)

    fun loadPrevious2(count: Int, isMessageFilterUpdated: Boolean, ts: Long, inclusive: Boolean) = loadPrevious(count, isMessageFilterUpdated, ts, inclusive)

    companion object MessageCacheHelper {
        @JvmStatic
         fun applyParamsToMessages(
            queryParams: MessageListParams,
            messages: List<ChannelAdapter>
        ) {
            for (message in messages) {
                // Calls messageType with the params' payload filter on each message. Nothing is
                // returned, so any effect lands on the message objects themselves.
                message.messageType(queryParams.getMessagePayloadFilter())
            }
        }
    }
}

// Reads a Boolean stored under key; values of a mismatched JSON type are logged and read as null.
private fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    // An absent key gives null without logging. A JSON null reaches the else branch and also gives
    // null.
    if (!has(key)) return null
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> try {
                // Gson reads a non-boolean primitive as text, so "true" gives true and other text
                // gives false, without reaching this catch.
                element.asBoolean
            } catch (e: Exception) {
                Logger.devFormatted(
                    "Json parse expected : " + Boolean::class.javaObjectType.simpleName + ", actual: " + element
                )
                null
            }
            // objects and arrays fail this cast and end up in the outer catch
            is JsonObject, is JsonArray -> element as Boolean
            else -> null
        }
    } catch (e: Exception) {
        // Any exception escaping the when, including the failed cast, is logged as an error and
        // read as null.
        Logger.error(e)
        null
    }
}

// Reads a JsonArray stored under key; values of a mismatched JSON type are logged and read as null.
private fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? {
    if (!has(key)) return null
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> try {
                // A primitive is never an array, so asJsonArray throws and the value is logged and
                // read as null.
                element.asJsonArray
            } catch (e: Exception) {
                Logger.devFormatted(
                    "Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element
                )
                null
            }
            // objects fail this cast and end up in the outer catch
            is JsonObject, is JsonArray -> element as JsonArray
            else -> null
        }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

// Returns this element as a JsonObject, or null; non-null mismatches are logged.
private fun JsonElement.toJsonObjectOrNull(): JsonObject? {
    return try {
        // Gson throws here for any non-object. A JSON null becomes null silently, and other types
        // are logged first.
        asJsonObject
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.devFormatted(
                "Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + this
            )
        }
        null
    }
}
