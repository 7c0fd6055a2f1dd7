/*
 * A state transform for TodayListViewModel that edits the date list with SelectionUpdater at the
 * given position and sets the selected date from the source model.
 */
package ai.raltelio.dearmate.view.todaylist

import app.calendar.ui.DateUiModel
import util.edit

class TodayListUpdateAction(
    private val source: DateUiModel,
    private val position: Int
) : (TodayListViewModel.State) -> TodayListViewModel.State {
    override fun invoke(state: TodayListViewModel.State): TodayListViewModel.State {
        return state.copy(
            dateList = state.dateList.edit(SelectionUpdater(position)),
            selectedDate = source.date
        )
    }
}
