/*
 * Shares the manager's pendingChannels, channelSyncs and semaphore with the code that created it.
 * runSync receives the same permit count that the finally block later releases. The sync is
 * disposed and removed from channelSyncs by its channel URL before any result callback is built.
 */
package message.sync;

import app.logging.LogTag;
import app.logging.Logger;
import np.Intrinsics;
import np.ObjectRef;
import responses.ResponseUtils;

import java.util.Map;
import kotlin.Unit;

/**
 * Runs one MessageSync holding `permit` semaphore permits. It tells every pending channel entry
 * that the sync starts, and afterwards whether it succeeded.
 */
public final class SyncWorkerTask implements Runnable
{
    public final MessageSync messageSync;
    public final MessageSyncManager syncManager;
    public final int permit;

    public SyncWorkerTask(final MessageSync messageSync, final MessageSyncManager syncManager, final int permit) {
        this.messageSync = messageSync;
        this.syncManager = syncManager;
        this.permit = permit;
    }

    @Override
    public final void run() {
        final MessageSync $messageSync = this.messageSync;
        final MessageSyncManager this$0 = this.syncManager;
        final int $permit = this.permit;
        Intrinsics.checkNotNullParameter($messageSync, "$messageSync");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.instance.getClass();
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, Intrinsics.l($messageSync, "starting worker "), new Object[0]);
        // Each pending entry is told that the sync starts.
        for (final Object o : this$0.pendingChannels.entrySet()) {
            ResponseUtils.dispatch(((Map.Entry)o).getValue(), callback -> { ((MessageSyncManager.SyncCallback) callback).onStarted(); return Unit.INSTANCE; });
        }
        // Holds the exception caught from runSync, and stays null when the run completes normally.
        final ObjectRef resultRef = new ObjectRef<>();
        try {
            final Logger instance = Logger.instance;
            final LogTag message_SYNC = LogTag.MESSAGE_SYNC;
            instance.getClass();
            Logger.devLogTagged(message_SYNC, Intrinsics.l($messageSync, "start for "), new Object[0]);
            $messageSync.runSync($permit);
            Logger.devLogTagged(message_SYNC, Intrinsics.l($messageSync, "run done for "));
        }
        catch (Exception ex) {
            // Only Exceptions are caught, and they are not rethrown, so the outcome reaches
            // listeners only through the callbacks. An Error still runs the finally block but
            // skips the result dispatch.
            resultRef.element = ex;
            final Logger instance2 = Logger.instance;
            final LogTag message_SYNC2 = LogTag.MESSAGE_SYNC;
            instance2.getClass();
            Logger.devLogTagged(message_SYNC2, Intrinsics.l($messageSync, "interrupted "), new Object[0]);
        }
        finally {
            // This runs on failure too, so the channel's entry is freed for a new sync and this
            // worker's permits go back to the semaphore.
            $messageSync.dispose();
            this$0.channelSyncs.remove($messageSync.channel.url);
            this$0.semaphore.release($permit);
        }
        // Dispatched after cleanup: success, or the failure with the exception that was caught.
        for (final Object o2 : this$0.pendingChannels.entrySet()) {
            // A new callback object is created for each pending entry.
            ResponseUtils.dispatch(((Map.Entry)o2).getValue(), resultRef.element == null ? new SyncSucceededCallback($messageSync) : new SyncFailedCallback($messageSync, (Exception) resultRef.element));
        }
    }
}
