package ai.raltelio.dearmate.view.search.result

import app.model.PostContent

class DecrementItemCount(
    private val index: Int,
    private val state: SearchResultFollowViewModel.State
) : (MutableList<PostContent>) -> Unit {

    override fun invoke(list: MutableList<PostContent>) {

        // The count is read from state, not from list, so index must be valid in both. A count of
        // 0 becomes -1.
        list[index] = state.contents[index].copy(
            commentCount = state.contents[index].commentCount - 1
        )

    }

}
