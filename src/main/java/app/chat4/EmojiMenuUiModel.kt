/*
 * Represents one emoji menu list entry.
 */
package app.chat4

import app.adapter.ItemViewType2
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class EmojiMenuUiModel(val image: String, @JvmField val key: String) : ListEntry {
    /**
     * Only key forms the item key, and image is ignored.
     */
    override fun getItemKey(): Any = key
    override fun getViewType(): ViewType = ItemViewType2.ITEM
}
