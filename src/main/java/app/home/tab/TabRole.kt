package app.home.tab

import ai.raltelio.dearmate.R

import app.ui.base.ViewType

// tab layouts; the item view type is the ordinal of each entry.
enum class TabRole(
    private val layoutId: Int
): ViewType {
    Parent(R.layout.item_reply_parent),
    Child(R.layout.item_reply_child);

    /**
     * Reordering or inserting entries changes the view type of later entries.
     */
    override fun getItemViewType(): Int = this.ordinal

    override fun getLayoutId(): Int = layoutId
}
