/*
 * Zero-argument callback that forwards the held content's mate id, then its own id, to onSelected.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

internal class SelectionChangeAction(
    private val onSelected: (Int, Int) -> Unit,
    private val holder: PostContent
) : () -> Unit {
    override fun invoke() {
        onSelected(holder.mate.id, holder.id)
    }
}
