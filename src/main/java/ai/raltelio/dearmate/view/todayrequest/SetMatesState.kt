/*
 * A state transform that replaces the request screen's mate list with the given mates and keeps
 * every other field.
 */
package ai.raltelio.dearmate.view.todayrequest

import app.model.Mate

class SetMatesState(private val mates: List<Mate>) : (TodayRequestViewModel.State) -> TodayRequestViewModel.State {
    override fun invoke(state: TodayRequestViewModel.State): TodayRequestViewModel.State = state.copy(mates = mates)
}
