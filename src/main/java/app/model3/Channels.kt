/*
 * Wraps a list of group channels with a random UUID per instance.
 */
package app.model3

import channel.GroupChannel
import java.util.UUID

data class Channels(
    val groupChannel: List<GroupChannel> = emptyList(),
    val id: UUID = UUID.randomUUID()
)
