/*
 * Holds a group channel's raw JSON alongside its URL and timestamp.
 */
package app.command

import com.google.gson.JsonObject

data class GroupChannelMemberCountData internal constructor(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long
)
