/*
 * A callback object that takes no arguments and does nothing when invoked.
 */
package ai.raltelio.dearmate.view.profile

object EmptyAction : (() -> Unit) {
  override fun invoke() = Unit
}
