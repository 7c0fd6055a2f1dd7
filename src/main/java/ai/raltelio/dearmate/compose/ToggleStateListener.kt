/*
 * Internal listener that passes each checked flag to the callback, followed by the item's mate id
 * and its own id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as ToggleItem

internal class ToggleStateListener(
    private val callback: (Boolean, Int, Int) -> Unit,
    private val state: ToggleItem,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        callback(isChecked, state.mate.id, state.id)
    }
}
