/*
 * A list row for one question, keyed by its numeric id, with a styled title, plain content and a
 * date.
 */
package app.calendar.ui

import android.text.Spanned
import app.question.QuestionViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType
import java.time.LocalDate

data class QuestionUiModel (
    val id: Int,
    @JvmField val title: Spanned,
    @JvmField val content: String,
    val date: LocalDate

) : ListEntry {
    override fun getViewType(): ViewType = QuestionViewType.ITEM

    override fun getItemKey(): Any = id


}
