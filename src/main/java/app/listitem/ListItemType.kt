/*
 * Maps feed rows to layouts; Item gets view type 0 and Empty gets 1, from declaration order.
 */
package app.listitem

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ListItemType(@param:LayoutRes private val layoutRes: Int) : ViewType {
    Item(R.layout.item_feed_content),
    Empty(R.layout.item_content_empty);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutRes
}
