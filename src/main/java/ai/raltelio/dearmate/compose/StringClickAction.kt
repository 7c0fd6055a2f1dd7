/*
 * Wraps a fixed action string as a no-argument callback for onLinkClick.
 */
package ai.raltelio.dearmate.compose

internal class StringClickAction(private val action: String, private val onLinkClick: Function1<String, Unit>) : Function0<Unit> {
    override fun invoke() {
        onLinkClick(action)
    }
}
