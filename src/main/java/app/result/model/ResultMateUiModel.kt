/*
 * Display-ready mate entry in results, using the action item view type and keyed by its id.
 */
package app.result.model

import app.ui.base.ListEntry
import app.ui.base.ViewType
import ui.pager.ActionItemType

data class ResultMateUiModel(val id: Int, val profile: String, val name: CharSequence, val desc: String) :
    ListEntry {
    override fun getViewType(): ViewType {
        return ActionItemType.ITEM
    }

    override fun getItemKey(): Any = id
}
