/*
 * Forwards each checked-state change to the callback together with the item's mate id and then its
 * own id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as ToggleItem

class ToggleStateCallback(
        private val callback: (Boolean, Int, Int) -> Unit,
        private val state: ToggleItem
    ) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        callback(isChecked, state.mate.id, state.id)
    }

}
