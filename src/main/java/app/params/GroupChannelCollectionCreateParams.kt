/*
 * Pairs a group channel list query with an optional collection handler. When no query is given,
 * the default comes from GroupChannel.createMyGroupChannelListQuery. Equality and hashing rely on
 * the query's and the handler's own equals and hashCode, so two instances with the same handler
 * and equal queries are equal.
 */
package app.params

import channel.GroupChannel
import group.channel.query.GroupChannelListQuery
import handlers.GroupChannelCollectionHandler

/**
 * @param query
 * @param groupChannelCollectionHandler
 */
class GroupChannelCollectionCreateParams(
    val query: GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery(ChannelListQuery()),
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null,
) {

    override fun toString(): String {
        return "GroupChannelCollectionCreateParams(query=$query" +
                ", groupChannelCollectionHandler=$groupChannelCollectionHandler" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelCollectionCreateParams) return false
        if (query != other.query) return false
        if (groupChannelCollectionHandler != other.groupChannelCollectionHandler) return false
        return true
    }

    /**
     * A null handler adds 0, so only the query sets the hash in that case.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + (groupChannelCollectionHandler?.hashCode() ?: 0)
        return result
    }
}
