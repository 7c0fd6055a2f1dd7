/*
 * A single row kind, item_guestbook. Its view type is its ordinal, 0, so adding kinds before ITEM
 * renumbers it.
 */
package guestbook

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/**
 * The rows of the guestbook list.
 */
enum class GuestbookItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_guestbook);

    override fun getLayoutId(): Int = layoutId

    override fun getItemViewType(): Int = ordinal
}
