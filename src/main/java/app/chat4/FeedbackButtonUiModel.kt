package app.chat4

import app.adapter.PushOptionHolder
import app.ui.base.ListEntry
import app.ui.base.ViewType

/**
 * Keyed by rating, so toggling isChecked keeps the same key while data-class equality changes.
 */
data class FeedbackButtonUiModel(val rating: String, val isChecked: Boolean) : ListEntry {
    override val itemKey: Any get() = rating
    override val viewType: ViewType get() = PushOptionHolder.ITEM
}
