/*
 * One layout constant whose view type is its ordinal, 0; adding constants before it changes that
 * integer.
 */
package app.commentlist

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class CommentViewType(@LayoutRes val layoutRes: Int) : ViewType {

    ITEM(R.layout.item_inquire_bottom);

    val viewType: Int = this.ordinal

    override fun getItemViewType(): Int = viewType

    override fun getLayoutId(): Int = layoutRes

}
