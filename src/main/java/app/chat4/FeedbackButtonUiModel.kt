/*
 * Represents one feedback rating option as a list entry.
 */
package app.chat4

import app.chat4.FeedbackButtonViewType as PushOptionHolder
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class FeedbackButtonUiModel(@JvmField val rating: String, val isChecked: Boolean) : ListEntry {
    /**
     * isChecked is left out of the key, so toggling it keeps the same key.
     */
    override fun getItemKey(): Any = rating
    override fun getViewType(): ViewType = PushOptionHolder.ITEM
}
