/*
 * Writes a copy of the state's item at index into that slot with the comment count one higher;
 * index must be valid for both lists.
 */
package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class IncrementItemEdit(
    private val index: Int,
    private val state: MateDetailViewModel.MateDetailState
) : (MutableList<PostContent>) -> Unit {
    override fun invoke(t: MutableList<PostContent>) {
        t[index] = state.contents[index].copy(
            commentCount = state.contents[index].commentCount + 1
        )
    }
}
