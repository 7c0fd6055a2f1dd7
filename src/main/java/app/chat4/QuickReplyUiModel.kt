/*
 * Holds one quick reply ready for list display, adding chat contexts and a fixed item view type.
 */
package app.chat4

import app.chat4.QuickReplyViewType as ItemViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class QuickReplyUiModel(
    @JvmField
    val label: String,
    val action: String,
    val userReturnMessage: String,
    val contexts: List<ChatContext>,
    val extra: Map<String, Any>,
    val version: Int
) : ListEntry {
    override fun getViewType(): ViewType =
        ItemViewType.ITEM

    /**
     * Two replies with the same label produce equal keys.
     */
    override fun getItemKey(): Any =
        label
}
