/*
 * Shared singleton callback that does nothing when invoked.
 */
package ai.raltelio.dearmate.view.content

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
