/*
 * Each call passes onToggle the opposite of the currentValue it was built with.
 */
package ui.mate.semantics

class LikeToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val currentValue: Boolean
) : () -> Unit {

    override fun invoke() {
        onToggle(!currentValue)
    }
}
