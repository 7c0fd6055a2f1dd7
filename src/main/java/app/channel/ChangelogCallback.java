/*
 * Passes the result of a load-more request on a group channel collection to that collection's
 * handler as a channel-changelog update. The error argument is never read, and a null list or a
 * missing handler means nothing is reported.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;
import handlers.LoadMoreCallback;
import handlers.GroupChannelCollectionHandler;
import errors.ChatException;
import com.sendbird.android.collection.GroupChannelContext;
import java.util.List;

public final class ChangelogCallback implements LoadMoreCallback {
    public final GroupChannelCollection owner;

    @Override
    public final void onResult(List list, ChatException chatException) {
        GroupChannelCollection groupChannelCollection = this.owner;
        Intrinsics.checkNotNullParameter(groupChannelCollection, "this$0");
        if (list != null) {
            GroupChannelCollectionHandler handler = groupChannelCollection.getHandler();
            // The handler is looked up on each call, so one set or cleared later is used.
            if (handler != null) {
                handler.onChannelsUpdated(new GroupChannelContext(CollectionEvent.CHANNEL_CHANGELOG), list);
            }
        }
    }

    public ChangelogCallback(GroupChannelCollection groupChannelCollection) {
        this.owner = groupChannelCollection;
    }
}
