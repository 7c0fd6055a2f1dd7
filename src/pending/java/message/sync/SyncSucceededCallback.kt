/*
 * Applied to a SyncCallback, reports success by calling its onSucceeded.
 */
package message.sync

class SyncSucceededCallback(
    private val sync: MessageSync
) : (MessageSyncManager.SyncCallback) -> Unit {
    override fun invoke(callback: MessageSyncManager.SyncCallback) {
        callback.onSucceeded()
    }
}
