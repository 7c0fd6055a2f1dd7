/*
 * Represents one menu entry with its text and action type.
 */
package app.chat4

import app.adapter.ActionViewType as ItemViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class MateMenuUiModel(@JvmField val text: String, val actionType: String) : ListEntry {
    /**
     * Only text forms the item key, and actionType is ignored.
     */
    override fun getItemKey(): Any = text
    override fun getViewType(): ViewType = ItemViewType.ITEM
}
