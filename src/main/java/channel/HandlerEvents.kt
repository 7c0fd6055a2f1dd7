package channel

import app.util.getAsOrNull

/** The name BroadcastLambda gives the channel-changed event (one event, two names). */
internal fun ChannelHandler.handle(channel: GroupChannel) = onChannelChanged(channel)

/** A field of a channel's JSON read as T, or null (the name the open channel reads its fields by). */
internal inline fun <reified T> com.google.gson.JsonObject.extractOrNull(key: String): T? = get(key).getAsOrNull(T::class.java)
