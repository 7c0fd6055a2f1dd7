package app.channel;

import app.checks.NullChecks;
import app.listeners.ChangelogResultListener;
import app.listeners.GroupChannelCollectionHandler;
import errors.ChatException;
import interactor.MultiContextHolder;
import java.util.List;

public final class ChangelogCallback implements ChangelogResultListener {
    public final GroupChannelCollection owner;

    /**
     * Only a non-null list is forwarded and the exception is never read, so a failed changelog
     * fetch reaches no handler.
     */
    @Override
    public final void onResult(List list, ChatException chatException) {
        GroupChannelCollection groupChannelCollection = this.owner;
        NullChecks.checkParameter(groupChannelCollection, "this$0");
        if (list != null) {
            GroupChannelCollectionHandler handler = groupChannelCollection.handler;
            // With no handler set, the update is dropped.
            if (handler != null) {
                handler.onChannelsUpdated(new MultiContextHolder(CollectionEvent.CHANNEL_CHANGELOG), list);
            }
        }
    }

    public ChangelogCallback(GroupChannelCollection groupChannelCollection) {
        this.owner = groupChannelCollection;
    }
}
