package app.chat4

import app.adapter.ItemViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class QuickReplyUiModel(
    val label: String,
    val action: String,
    val userReturnMessage: String,
    val contexts: List<ChatContext>,
    val extra: Map<String, Any>,
    val version: Int
) : ListEntry {
    override val viewType: ViewType
        get() = ItemViewType.ITEM

    /**
     * Items are keyed by label, so replies with equal labels share a key.
     */
    override val itemKey: Any
        get() = label
}
