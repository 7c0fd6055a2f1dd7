/*
 * Zero-argument callback that sends the content's mate id, then its own id, to onPositionChanged.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

internal class PositionChangeAction(
    private val onPositionChanged: (Int, Int) -> Unit,
    private val state: PostContent
) : () -> Unit {
    override fun invoke() {
        onPositionChanged(state.mate.id, state.id)
    }
}
