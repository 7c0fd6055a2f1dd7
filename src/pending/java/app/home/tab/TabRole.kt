package app.home.tab

import app.ui.base.ViewType

// tab layouts; the item view type is the ordinal of each entry.
enum class TabRole(
    override val layoutId: Int
): ViewType {
    Parent(R.layout.view_tab_home_parent),
    Child(R.layout.view_tab_home_child);

    /**
     * Reordering or inserting entries changes the view type of later entries.
     */
    override fun getItemViewType(): Int = this.ordinal
}
