/*
 * List entry pairing an optional drawable with text, keyed by a UUID that is random unless one is
 * supplied.
 */
package ui.guide

import android.graphics.drawable.Drawable
import app.itemlist.ItemViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType
import java.util.UUID

data class GuideUiModel(val drawable: Drawable?, val id: UUID = UUID.randomUUID(), val text: CharSequence) :
    ListEntry {
    override fun getViewType(): ViewType = ItemViewType.ITEM

    override fun getItemKey(): Any = id

}
