/*
 * Callable that hands each stored change to the handler's applyChange in array order; it does not
 * use the slot writer or the binding.
 */
package compose.internal

internal class ApplyChangesAction(
    private val changes: Array<Any>
) : (MentionSelectionHandler, SlotWriter, EmptyStateBinding) -> Unit {
    override fun invoke(
        applier: MentionSelectionHandler,
        slots: SlotWriter,
        rememberManager: EmptyStateBinding
    ) {
        val length = changes.size
        var i = 0
        while (i < length) {
            val change = changes[i]
            applier.applyChange(change)
            i++
        }
    }
}
