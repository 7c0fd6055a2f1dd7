/*
 * Handles a mate tap by flipping that mate's checked flag in the activity's view model state.
 */
package ai.raltelio.dearmate.view.todayrequest

import adapter.MateAdapter
import uimodel.MateUiModel
import util.edit

class MateItemClickListener(
    private val activity: TodayRequestActivity
) : MateAdapter.ItemClickListener {
    override fun onMateClick(mate: MateUiModel) {
        val id = mate.id
        activity.viewModel.updateState {
            copy(mates = mates.edit {
                // The mate is matched by id because the tapped item is a MateUiModel while the
                // state holds Mate objects; an unknown id leaves the list unchanged.
                val index = indexOfFirst { it.id == id }
                if (index > -1) {
                    set(index, mates[index].copy(isChecked = !mates[index].isChecked))
                }
            })
        }
    }
}
