/*
 * List entry for a mate chip, drawn with MateChipViewType.ITEM.
 */
package uimodel

import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.viewtype.MateChipViewType

/**
 * One mate chip of the question request: its name, the mate id and whether it is picked.
 */
data class MateUiModel(
    @JvmField val text: String,
    val id: Int,
    @JvmField val enabled: Boolean
) : ListEntry {

    override fun getViewType(): ViewType = MateChipViewType.ITEM

    /**
     * Keying by id lets the list match chips across updates even when text or enabled changes.
     */
    override fun getItemKey(): Any = id
}
