// Stand-in for the chat SDK's channel manager (not in the copy): holds the channel cache and the
// ChannelFactory, keeps the channel handlers (the app's and the collections'), turns channel JSON from the
// server into the held GroupChannel objects, and hands socket commands to the ChannelManager that routes them.
package app.channel2

import app.channel.cache.ChannelStore
import app.handler.GroupChannelHandler
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import app.request.RequestQueue
import broadcast.Broadcaster
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel
import client.cache.ClientContext
import com.google.gson.JsonObject
import handler.ChannelHandler
import message.sync.ChannelFactory
import protocol.Command
import java.util.concurrent.atomic.AtomicBoolean

class LocalCacheManager(
    val context: ClientContext,
    val requestQueue: RequestQueue,
    store: ChannelStore,
) : EventCallback {
    @JvmField
    val channelCache = ChannelCacheManager(context, store)

    /** The channel cache, for the Java callers that read it through a getter. */
    fun getChannelCache(): ChannelCacheManager = channelCache
    val channelFactory = ChannelFactory(context, this)
    val loaded = AtomicBoolean(false)
    private val handlers = Broadcaster<ChannelHandler>(true)

    /** The collections' own handlers, which also hear about messages this client sent. */
    val broadcaster = HandlerView(ChannelBroadcastHandler::class.java)

    inner class HandlerView<T : ChannelHandler>(private val type: Class<T>) {
        fun broadcast(block: (T) -> Unit) = handlers.broadcast { if (type.isInstance(it)) block(type.cast(it)) }
    }

    fun addChannelHandler(identifier: String, handler: ChannelHandler) = handlers.subscribe(false, identifier, handler)

    /** A handler of the SDK itself (a collection's). */
    fun registerHandler(identifier: String, handler: ChannelHandler) = handlers.subscribe(true, identifier, handler)

    fun removeChannelHandler(identifier: String): ChannelHandler? = handlers.unsubscribe(identifier)

    /** Removes a handler of the SDK itself (a collection's). */
    @Suppress("UNUSED_PARAMETER")
    fun removeChannelHandler(identifier: String, isInternal: Boolean): ChannelHandler? = handlers.unsubscribe(identifier)

    /** Held while a channel is created from server JSON and put in the cache. */
    val lock = java.util.concurrent.locks.ReentrantLock()

    fun broadcast(block: (ChannelHandler) -> Unit) = broadcastToHandlers(block)

    /** The held channel for this server JSON, created or brought up to date. */
    @Suppress("UNUSED_PARAMETER")
    fun createOrUpdateChannel(type: ConversationType, json: JsonObject, keepInMemory: Boolean): BaseChannel =
        onChannelListReceived<BaseChannel>(type, listOf(json), keepInMemory).first()

    fun broadcastToHandlers(block: (ChannelHandler) -> Unit) = handlers.broadcast(block)

    fun broadcastToGroupHandlers(block: (GroupChannelHandler) -> Unit) =
        handlers.broadcast { if (it is GroupChannelHandler) block(it) }

    /** The held channel for this server JSON, created or brought up to date. */
    fun upsertGroupChannel(json: JsonObject): GroupChannel {
        val url = json.get("channel_url")?.asString.orEmpty()
        val held = channelCache.getChannel(url)
        if (held != null) {
            held.updateFromJson(json)
            return held
        }
        return channelCache.upsertChannel(GroupChannel(this, context, channelFactory, json), true) as GroupChannel
    }

    /** Channels of a list answer, as the held channel objects. */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseChannel> onChannelListReceived(type: ConversationType, channels: List<JsonObject>, keepInMemory: Boolean): List<T> =
        ArrayList(channels.map { json ->
            when (type) {
                ConversationType.GROUP -> upsertGroupChannel(json)
                ConversationType.OPEN -> channel.OpenChannel(this, context, channelFactory, json)
            } as T
        })

    override fun onEvent2(command: Command, onCompleted: CountDownAction) {
        try {
            context.channelManager?.onCommand(command)
        } finally {
            onCompleted()
        }
    }

    companion object {
        /**
         * A page of the user's group channel changelogs ({"updated", "deleted", "has_more", "next"}): the
         * changed channels are held, the deleted ones dropped, and the callback told the page.
         */
        @JvmStatic
        fun onChannelListResponse(manager: LocalCacheManager, callback: listeners.ChannelListCallback?, response: responses.ApiResult<*>) {
            when (response) {
                is responses.ApiResult.ApiSuccess -> {
                    val json = response.value as JsonObject
                    val updated = json.getAsJsonArray("updated")?.mapNotNull { (it as? JsonObject)?.let(manager::upsertGroupChannel) }.orEmpty()
                    val deleted = json.getAsJsonArray("deleted")?.mapNotNull { runCatching { it.asString }.getOrNull() }.orEmpty()
                    manager.channelCache.deleteChannels(deleted)
                    val hasMore = json.get("has_more")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
                    val token = json.get("next")?.takeUnless { it.isJsonNull }?.asString
                    callback?.onResult(updated, deleted, hasMore, token, null)
                }
                is responses.ApiResult.ApiError -> callback?.onResult(null, null, false, null, response.error)
            }
        }
    }
}
