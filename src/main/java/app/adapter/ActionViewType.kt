/*
 * Declares the one menu-row type, ITEM, with view type equal to its ordinal, 0; SelectListAdapter
 * uses it under the alias SelectViewType.
 */
package app.adapter

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ActionViewType(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    ITEM(R.layout.item_mate_menu);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
