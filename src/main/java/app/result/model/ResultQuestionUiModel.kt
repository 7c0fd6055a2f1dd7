/*
 * Question entry in results, using the thumb item view type.
 */
package app.result.model

import app.ui.base.ListEntry
import app.ui.base.ViewType
import ui.pager.ThumbItemType
import java.time.LocalDate

data class ResultQuestionUiModel(val date: LocalDate, @JvmField val title: CharSequence, @JvmField val tag: String) :
    ListEntry {
    override fun getViewType(): ViewType {
        return ThumbItemType.ITEM
    }

    /**
     * The date is the key, so two questions on one date share a key.
     */
    override fun getItemKey(): Any = date
}
