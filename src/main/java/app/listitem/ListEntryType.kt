/*
 * Maps each main-list row kind to its layout; the view-type id is the ordinal, so reordering
 * constants changes ids.
 */
package app.listitem

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ListEntryType(@param:LayoutRes private val layoutRes: Int) : ViewType {
    Item(R.layout.item_main_mate),
    Header(R.layout.item_main_mate_header),
    Add(R.layout.item_main_mate_add);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutRes
}
