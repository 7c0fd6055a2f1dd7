package app.adapter

/**
 * Stored as a function object so it can run later; the position is fixed when this is built and is
 * not looked up again when it runs.
 */
internal class ItemRemovedAction(
    val host: ChatMessageAdapter,
    val position: Int
) : () -> Unit {
    // Refreshes the row at position; failures are ignored.
    override fun invoke() {
        runCatching {
            host.notifyItemChanged(position)
        }
    }
}
