/*
 * Keeps one group channel's locally cached messages in step with the server by loading pages older
 * and newer than the channel's message chunk. runSync reads the chunk, decides which directions
 * need loading, submits PrevLoadWorker and NextLoadWorker tasks to two single-thread executors and
 * blocks until they finish. loadFrom performs one page request, builds messages from the response
 * and writes them into the channel cache. Instances are ordered by priority and then creation
 * time, but are equal by channel url alone. After dispose, loadNext and loadPrev throw.
 */
package message.sync

import app.alert.BaseMessage
import app.channel2.LocalCacheManager
import app.logging.LogTag
import app.logging.Logger
import channel.ConversationType
import channel.GroupChannel
import chat.request.MessageListRequest
import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import errors.ChatException
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import app.params.MessageListParams
import network.ClientProfile
import responses.ApiResult
import responses.Cursor2
import responses.HashUtils
import threading.NamedThreadFactory
import util.isEnabled
import requests.toGetRequest

/**
 * 채널의 메시지를 서버와 동기화하는 클래스입니다.
 *
 * 관리 대상 채널의 `MessageChunk`와 연관되어 있습니다.
 */
class MessageSync(
    val context: ClientContext,
    val channel: GroupChannel,
    val channelManager: LocalCacheManager,
    val maxLoopCount: Pair<Int, Int>,
    val syncIndex: Int
) : Comparable<MessageSync> {

    /**
     * Each direction has its own single-thread executor, so older-page loads run one at a time in
     * submit order, newer-page loads do the same, and the two directions can overlap.
     */
    val prevExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sy-p"))
    val nextExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sy-n"))

    val priority = AtomicInteger(0)
    val createdAt = AtomicLong(System.currentTimeMillis())

    /**
     * Starts true and only dispose sets it to false; it is never set back to true.
     */
    var isLive = true
        private set

    fun dispose() {
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "dispose : $this"
        )

        // This guard makes repeated dispose calls only log, so the executors are shut down once.
        if (!isLive) return
        isLive = false

        if (prevExecutor.isEnabled()) {
            // shutdownNow interrupts a running worker and discards queued ones.
            prevExecutor.shutdownNow()
        }

        if (nextExecutor.isEnabled()) {
            nextExecutor.shutdownNow()
        }
    }

    /**
     * A lower priority sorts first, and createdAt breaks ties. For example, priority 1 against 2
     * gives -1 whatever the times are, and equal priorities with createdAt 100 against 200 also
     * give -1.
     */
    override fun compareTo(other: MessageSync): Int {
        val hc = priority.get().compareTo(other.priority.get())
        return if (hc == 0) createdAt.get().compareTo(other.createdAt.get()) else hc
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageSync

        // Only the url is compared, matching hashCode, so two syncs for the same channel are equal
        // even when compareTo does not return 0.
        if (channel.url != other.channel.url) return false

        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hash(channel.url)
    }

    fun loadNext(ts: Long): Future<*>? {
        if (!isLive) throw ChatException("MessageSync is already disposed: ${channel.url}", 800100)
        return nextExecutor.submit(NextLoadWorker(this, ts))
    }

    fun loadPrev(ts: Long): Future<*>? {
        if (!isLive) throw ChatException("MessageSync is already disposed: ${channel.url}", 800100)
        return prevExecutor.submit(PrevLoadWorker(this, ts))
    }

    /**
     * Synchronized on this instance, so overlapping runSync calls wait for each other rather than
     * submitting duplicate loads.
     */
    @Synchronized
    fun runSync(apiCallCount: Int) {
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "run : ${channel.url}. apiCallCount: $apiCallCount, super: ${channel.isSuper}"
        )

        // 메시지 동기화 대상이 아니면 하지 않습니다.
        if (channel.isSuper == true) {
            return
        }

        // The chunk is refreshed first so that every decision below uses its current range.
        channel.refreshChunk()
        val chunk = channel.messageChunk

        // Chunk 가 없을 때에는 로드 후 반환합니다.
        if (chunk == null) {
            Logger.devLogTagged(LogTag.MESSAGE_SYNC, "no chunk. loading only prev from ${Long.MAX_VALUE}")
            // With no chunk, only the older direction is loaded. The Long.MAX_VALUE cursor lies
            // above any timestamp, so the first page is the newest one.
            loadPrev(Long.MAX_VALUE)?.get()
            return
        }

        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "starting chunk : ${chunk.getRange()}")

        val prevFuture: Future<*>?

        // 동기화 API 가 하나만 호출될 수 있으면 한 쪽씩 로딩합니다. 둘 다 로딩이 필요하면 next 를 선 실행 후 prev 를 실행합니다.
        if (apiCallCount == 1) {
            val shouldLoadNext = shouldLoadNext()
            Logger.devLogTagged(
                LogTag.MESSAGE_SYNC,
                "loading both one by one. shouldLoadNext: $shouldLoadNext, prevSyncDone: ${chunk.prevSyncDone}"
            )

            if (shouldLoadNext) {
                // Calling get here waits for the newer load to finish before the older one is
                // submitted, which keeps a single request in flight.
                loadNext(chunk.endTs)?.get()
            }

            if (!chunk.prevSyncDone) {
                loadPrev(chunk.startTs)?.get()
            }
        } else {
            val shouldLoadNext = shouldLoadNext()
            Logger.devLogTagged(
                LogTag.MESSAGE_SYNC,
                "loading both simultaneously. shouldLoadNext: $shouldLoadNext"
            )

            // Both loads are submitted before either is awaited, and because they use different
            // executors they run concurrently.
            val nextFuture = if (shouldLoadNext) {
                loadNext(chunk.endTs)
            } else null


            Logger.devLogTagged(
                LogTag.MESSAGE_SYNC,
                "prevSyncDone : ${chunk.prevSyncDone}"
            )

            prevFuture = if (chunk.prevSyncDone) {
                null
            } else {
                loadPrev(chunk.startTs)
            }

            nextFuture?.get()
            prevFuture?.get()
        }
    }


    /**
     * Returns false only when the chunk's endTs equals the last message's createdAt. For example,
     * a last message at 500 with endTs 500 gives false, endTs 400 gives true, and a missing last
     * message gives true.
     */
    fun shouldLoadNext(): Boolean {
        val lastMessage = channel.lastMessage
        if (lastMessage != null) {
            val endTs = lastMessage.createdAt
            // channel 의 end ts 와 chunk 의 endTs 가 같으면 불필요합니다.
            return channel.messageChunk?.endTs != endTs
        }
        return true
    }

    // 서버에서 데이터를 받아와서 채널에 기록합니다.
    fun loadFrom(
        channel: GroupChannel,
        ts: Long,
        params: MessageListParams
    ): ArrayList<BaseMessage> {
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "loadFrom $ts, limit=(${params.previousResultSize},${params.nextResultSize})"
        )

        // The cursor is anchored at ts, and params supplies how many messages to take before and
        // after it.
        val request = MessageListRequest(
            false,
            channel.url,
            Cursor2.Right(ts),
            params,
            params.replyType,
            false,
            false,
            ClientProfile.BACK_SYNC
        )

        // run request
        val future = context.requestQueue.send(
            request.toGetRequest(), null
        )

        // Calling get blocks the calling thread until the response arrives.
        when (val response = future.get()) {
            is ApiResult.ApiSuccess -> {
                // parse data
                val messageList = response.value
                    .getConvertedOrNull<JsonArray>("messages")
                    ?.mapNotNull { it.convertOrNull<JsonObject>() } ?: emptyList()

                // A missing or non-array "messages" value yields an empty list, and array elements
                // that are not objects are dropped.
                val result = ArrayList<BaseMessage>()

                for (jo in messageList) {
                    val msg = BaseMessage.createMessage(
                        context,
                        channelManager,
                        jo, channel.url, ConversationType.GROUP
                    )
                    // Entries that createMessage cannot build are skipped, not treated as
                    // failures.
                    if (msg != null) {
                        result.add(msg)
                    }
                }

                // The cache is written only when something was parsed, but the list is returned
                // even when it is empty.
                if (result.isNotEmpty()) {
                    channelManager.channelCache.loadWithDefaults(channel, result)
                }

                return result
            }

            is ApiResult.ApiError -> {
                // The error is rethrown to the caller and nothing is cached.
                throw response.exception
            }
        }
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, isLive=$isLive, priority=$priority, createdAt=$createdAt)"
    }
}

// JSON 요소를 요청한 타입으로 변환하고, 변환할 수 없으면 로그를 남기고 null 을 반환합니다.
private inline fun <reified T : Any> JsonElement.convertOrNull(): T? {
    return try {
        // Dispatches on the requested class. Types not listed give null without a warning, while a
        // Gson accessor that fails on the wrong shape throws into the catch below.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // JsonNull is treated as an expected absence, so only other mismatches are logged.
        if (this !is JsonNull) {
            Logger.warn("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}

// 키에 해당하는 값을 요청한 타입으로 꺼냅니다. 키가 없거나 꺼낼 수 없으면 null 을 반환합니다.
private inline fun <reified T : Any> JsonObject.getConvertedOrNull(key: String): T? {
    // A missing key returns null without logging.
    if (!has(key)) return null
    return try {
        // Primitives go through convertOrNull, while objects and arrays are cast directly. A wrong
        // cast, such as an array requested as JsonObject, lands in the catch, which logs it and
        // returns null, and a JsonNull value returns null.
        when (this[key]) {
            is JsonPrimitive -> this[key].convertOrNull<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}
