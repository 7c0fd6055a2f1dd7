package ui.pager

import app.R
import app.ui.base.ViewType

/**
 * A single entry, so every caption item uses view type 0.
 */
enum class ThumbItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.primitive_caption);

    private val index = ordinal

    override fun getItemViewType() = index
    override fun getLayoutId() = layoutId
}
