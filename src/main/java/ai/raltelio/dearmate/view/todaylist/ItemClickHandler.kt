/*
 * Opens the detail screen for a tapped question and passes only the question's date.
 */
package ai.raltelio.dearmate.view.todaylist

import adapter.QuestionAdapter
import ai.raltelio.dearmate.view.todaydetail.TodayDetailActivity
import app.calendar.ui.QuestionUiModel as QuestionItem

class ItemClickHandler(val activity: TodayListActivity) : QuestionAdapter.OnQuestionClickListener {
    override fun onQuestionClick(item: QuestionItem) {
        TodayDetailActivity.start(activity, item.date)
    }
}
