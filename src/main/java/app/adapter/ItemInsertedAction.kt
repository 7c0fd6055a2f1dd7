package app.adapter

internal class ItemInsertedAction(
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
