/*
 * Declares the one notice row type: its ordinal is the view type and item_notice is the layout.
 */
package notice

import ai.raltelio.dearmate.R

import app.ui.base.ViewType

enum class NoticeItemType : ViewType {
    ITEM;

    val viewType: Int = ordinal
    override fun getItemViewType(): Int =  viewType

    val layoutRes: Int = R.layout.item_notice
    override fun getLayoutId(): Int = layoutRes
}
