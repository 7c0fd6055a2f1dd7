/*
 * Runs onAction first and then stores the given visibility, so the action still sees the old value
 * in visibleState.
 */
package ai.raltelio.dearmate.compose

class RunAndSetFlag(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    private val onAction: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        onAction()

        visibleState.value = visible
    }
}
