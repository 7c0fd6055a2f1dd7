/*
 * Casts the channel without a check; a channel that is not a GroupChannel throws
 * ClassCastException.
 */
package app.mapping

import channel.BaseChannel
import channel.GroupChannel

/** Maps an SDK channel to the group channel the group handlers are told about. */
object AnswerMapper {
    @JvmStatic
    fun asGroupChannel(channel: BaseChannel): GroupChannel = channel as GroupChannel
}
