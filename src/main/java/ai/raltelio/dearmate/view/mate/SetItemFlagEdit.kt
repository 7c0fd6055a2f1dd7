/*
 * Writes a copy of the state's item at index into that slot with isBookmark set to flag; all other
 * fields come from state.
 */
package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class SetItemFlagEdit(
    private val index: Int,
    private val state: MateDetailViewModel.MateDetailState,
    private val flag: Boolean
) : (MutableList<PostContent>) -> Unit {
    override fun invoke(t: MutableList<PostContent>) {
        t[index] = state.contents[index].copy(isBookmark = flag)
    }
}
