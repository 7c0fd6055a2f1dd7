/*
 * Wraps a no-argument lambda as a function object that forwards each call to it.
 */
package ai.raltelio.dearmate.compose

class InvokeUnitAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
