/*
 * Holds an open channel's raw JSON, URL, timestamp and participant count.
 */
package app.command

import com.google.gson.JsonObject

data class OpenChannelMemberCountData internal constructor(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long,
    val participantCount: Int
)
