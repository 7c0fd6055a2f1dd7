/*
 * A single guide row layout whose view type is its ordinal, 0, which changes if constants are
 * inserted before it.
 */
package app.itemlist

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ItemViewType(@LayoutRes val layoutRes: Int) : ViewType {

    ITEM(R.layout.item_guide);

    val viewType: Int = this.ordinal

    override fun getItemViewType(): Int = viewType

    override fun getLayoutId(): Int = layoutRes

}
