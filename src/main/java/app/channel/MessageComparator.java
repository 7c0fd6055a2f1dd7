/*
 * Orders either group channels or messages, with the mode fixed by the type given at construction
 * and the target cast to match it: a channel list order for type 0, a message collection
 * otherwise. A target of the wrong class fails with ClassCastException on the first compare.
 */
package app.channel;

import app.alert.BaseMessage;
import channel.GroupChannel;
import group.channel.query.ChannelOrder;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class MessageComparator implements Comparator {
    // 0 compares group channels by the query order, anything else compares messages by creation time.
    public final int comparatorType;
    /**
     * Holds a ChannelOrder for type 0 or a MessageCollection for any other type.
     */
    public final Object target;

    public MessageComparator(Object target, int comparatorType) {
        this.comparatorType = comparatorType;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int type = this.comparatorType;
        int result = -1;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Type 0: channels in the order of a channel list query.
                ChannelOrder groupChannelListQueryOrder = (ChannelOrder) target;
                GroupChannel o1 = (GroupChannel) first;
                GroupChannel o2 = (GroupChannel) second;
                return GroupChannel.ChannelComparator.compare(o1, o2, groupChannelListQueryOrder);
            }
            default:
                MessageCollection collection = (MessageCollection) target;
                BaseMessage m1 = (BaseMessage) first;
                BaseMessage m2 = (BaseMessage) second;
                Intrinsics.checkNotNullParameter(collection, "this$0");
                long createdAt1 = m1.createdAt;
                long createdAt2 = m2.createdAt;
                // Comparing with < and == instead of subtracting keeps a large gap between two
                // long timestamps from overflowing the int result.
                if (createdAt1 < createdAt2) {
                    result = -1;
                } else if (createdAt1 == createdAt2) {
                    result = 0;
                } else {
                    result = 1;
                }
                // reverse is read on every call, so its value at compare time applies; e.g.
                // createdAt 100 vs 200 gives -1, or 1 when reverse is true.
                return collection.collectionParams.reverse ? -result : result;
        }
    }
}
