package app.ui.mate

import app.ui.base.ViewType

enum class MateViewType : ViewType {
    Item;

    /**
     * The view type is the ordinal, so reordering entries changes the type ids.
     */
    override fun getItemViewType(): Int {
        return this.ordinal
    }

    override fun getLayoutId(): Int {
        // layout resource id of a mate list item
        return 2131558585
    }
}
