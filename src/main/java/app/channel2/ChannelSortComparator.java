/*
 * Orders GroupChannel objects by the order of the repository's current query, handing the
 * comparison to GroupChannel.ChannelComparator.
 */
package app.channel2;

import channel.GroupChannel;
import group.channel.query.ChannelOrder;
import java.util.Comparator;

public final class ChannelSortComparator implements Comparator {

    public final ChannelRepository repository;

    public ChannelSortComparator(ChannelRepository repository) {
        this.repository = repository;
    }

    @Override
    public final int compare(Object o, Object o1) {
        ChannelRepository repository = this.repository;
        GroupChannel channel = (GroupChannel) o;
        GroupChannel otherChannel = (GroupChannel) o1;
        // The order is read on each comparison, and both arguments must be GroupChannel or the
        // casts throw ClassCastException.
        ChannelOrder channelOrder = repository.getQuery().getOrder();
        return GroupChannel.ChannelComparator.compare(channel, otherChannel, channelOrder);
    }
}
