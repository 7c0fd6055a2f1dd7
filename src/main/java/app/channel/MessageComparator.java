package app.channel;

import channel.GroupChannel;
import group.channel.query.ChannelOrder;
import java.util.Comparator;

public final class MessageComparator implements Comparator {
    // 0 compares group channels by the query order, anything else compares messages by creation time.
    public final int comparatorType;
    public final Object target;

    public MessageComparator(Object target, int comparatorType) {
        this.comparatorType = comparatorType;
        this.target = target;
    }

    /**
     * The casts below follow comparatorType, so a mismatched target or element type throws
     * ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        int type = this.comparatorType;
        Object target = this.target;
        switch (type) {
            default: {
                // Type 0: channels in the order of a channel list query.
                ChannelOrder groupChannelListQueryOrder = (ChannelOrder) target;
                GroupChannel o1 = (GroupChannel) first;
                GroupChannel o2 = (GroupChannel) second;
                return GroupChannel.ChannelComparator.compare(o1, o2, groupChannelListQueryOrder);
            }
        }
    }
}
