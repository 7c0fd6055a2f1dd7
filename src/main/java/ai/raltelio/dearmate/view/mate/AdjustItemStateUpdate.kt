/*
 * Finds a content by id, then moves the detail's like count and that item's like count by one in
 * the same direction through AdjustItemEdit.
 */
package ai.raltelio.dearmate.view.mate

import util.edit

class AdjustItemStateUpdate(
    private val id: Int,
    private val increase: Boolean
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        val index = state.contents.indexOfFirst { it.id == id }
        return if(index > -1) {
            state.copy(
                detail = state.detail?.run {
                    copy(likeCount = if (increase) likeCount + 1 else likeCount - 1)
                },
                contents = state.contents.edit(AdjustItemEdit(index, state, increase))
            )
        } else {
            // No content has that id, so the detail's like count is left unchanged too.
            state.copy()
        }
    }
}
