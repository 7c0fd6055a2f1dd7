/*
 * Writes a copy of the state's item at index into that slot, with its like count moved up or down
 * by one and isLike set to increase.
 */
package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class AdjustItemEdit(
    private val index: Int,
    private val state: MateDetailViewModel.MateDetailState,
    private val increase: Boolean
) : (MutableList<PostContent>) -> Unit {
    override fun invoke(t: MutableList<PostContent>) {
        t[index] = state.contents[index].copy(
            likeCount = if (increase) state.contents[index].likeCount + 1 else state.contents[index].likeCount - 1,
            isLike = increase
        )
    }
}
