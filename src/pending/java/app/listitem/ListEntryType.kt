package app.listitem

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class ListEntryType(@param:LayoutRes override val layoutRes: Int) : ViewType {
    Item(R.layout.list_entry_item),
    Header(R.layout.list_entry_header_item),
    Add(R.layout.list_entry_add_item);

    /**
     * View types follow declaration order; inserting entries anywhere but the end renumbers them.
     */
    override val viewType: Int = ordinal
}
