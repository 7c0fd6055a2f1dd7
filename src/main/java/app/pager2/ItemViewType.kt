/*
 * Declares the adapter's single view type, ITEM, whose item view type is its ordinal, 0.
 */
package app.pager2

import app.ui.base.ViewType

enum class ItemViewType : ViewType {
    ITEM;

    override fun getLayoutId(): Int = 2131558595
    override fun getItemViewType(): Int = ordinal
}
