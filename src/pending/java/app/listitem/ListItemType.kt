package app.listitem

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ListItemType(@param:LayoutRes override val layoutRes: Int) : ViewType {
    Item(R.layout.list_item),
    Empty(R.layout.list_empty_item);

    /**
     * viewType is the ordinal, so reordering entries changes every view type value.
     */
    override val viewType: Int = ordinal
}
