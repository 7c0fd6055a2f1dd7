package ai.raltelio.dearmate.compose

import model.ToggleItem

/**
 * Forwards the checked state together with the item's group id and its own id.
 */
class ToggleStateCallback(
        private val callback: (Boolean, Int, Int) -> Unit,
        private val state: ToggleItem
    ) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        callback(isChecked, state.group.id, state.id)
    }

}
