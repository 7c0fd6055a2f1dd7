/*
 * Raises the comment count of the content at index by one by passing IncrementItemEdit to
 * util.edit and storing the result as contents.
 */
package ai.raltelio.dearmate.view.mate

import util.edit

class IncrementItemStateUpdate(
    private val index: Int
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        return state.copy(
            contents = state.contents.edit(IncrementItemEdit(index, state))
        )
    }
}
