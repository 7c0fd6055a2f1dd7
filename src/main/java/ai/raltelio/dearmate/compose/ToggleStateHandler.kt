/*
 * Passes a toggle's new checked value to the callback, together with the content's mate id and the
 * content id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

class ToggleStateHandler(private val onToggle: (Boolean, Int, Int) -> Unit, private val stateHolder: PostContent) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(checked, stateHolder.mate.id, stateHolder.id)
    }
}
