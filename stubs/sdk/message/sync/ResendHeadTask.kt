// Stand-in for the chat SDK's auto-resend step (an R8-merged lambda the copy constructs but does not hold):
// resends the oldest failed message the local cache queued. Only the local cache fills that queue, and the
// local cache is not restored here (the app keeps it off), so a queued message fails loudly.
package message.sync

internal class ResendHeadTask(private val resender: AutoResender) : Runnable {
    override fun run() {
        if (resender.resendQueue.isEmpty()) return
        throw UnsupportedOperationException("auto-resend belongs to the chat SDK's local cache, which is not restored")
    }
}
