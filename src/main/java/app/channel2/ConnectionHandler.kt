/*
 * Contract for a stoppable connection that registers list queries and reports channel ids and
 * subscription per order.
 */
package app.channel2

import group.channel.query.ChannelOrder
import group.channel.query.GroupChannelListQuery

interface ConnectionHandler {
    fun isConnected(): Boolean
    fun connect()
    fun stop()
    fun addListener(clhq: GroupChannelListQuery)
    fun getChannelIds(chOrder: ChannelOrder): Set<String>
    fun isSubscribed(chOrder: ChannelOrder): Boolean
}
