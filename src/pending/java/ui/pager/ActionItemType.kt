package ui.pager

import app.R
import app.ui.base.ViewType

/**
 * Only one view type; the view type id is its ordinal, 0.
 */
enum class ActionItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.component_action_button);

    private val index = ordinal

    override fun getItemViewType() = index
    override fun getLayoutId() = layoutId
}
