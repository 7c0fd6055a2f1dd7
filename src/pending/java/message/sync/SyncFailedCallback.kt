/*
 * Applied to a SyncCallback, reports a failed sync by calling its onFailed.
 */
package message.sync

class SyncFailedCallback(
    private val sync: MessageSync,
    private val error: Exception
) : (MessageSyncManager.SyncCallback) -> Unit {
    override fun invoke(callback: MessageSyncManager.SyncCallback) {
        val ch = sync.channel
        val e = error
        callback.onFailed()
    }
}
