/*
 * Sets the bookmark flag of the content at index by passing SetItemFlagEdit to util.edit; unlike
 * the like update, the item is found by position, not id.
 */
package ai.raltelio.dearmate.view.mate

import util.edit

class SetItemFlagStateUpdate(
    private val index: Int,
    private val flag: Boolean
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        return state.copy(contents = state.contents.edit(SetItemFlagEdit(index, state, flag)))
    }
}
