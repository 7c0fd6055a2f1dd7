/*
 * Wraps a no-argument lambda so that calling this object runs it.
 */
package app.chat3

class DelegatingAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
