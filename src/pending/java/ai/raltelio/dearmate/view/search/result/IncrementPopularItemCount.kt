package ai.raltelio.dearmate.view.search.result

import app.model.PostContent

class IncrementPopularItemCount(
    private val index: Int,
    private val state: SearchResultPopularViewModel.SearchResultState
) : (MutableList<PostContent>) -> Unit {

    override fun invoke(list: MutableList<PostContent>) {

        // The count is read from state rather than list, and index must exist in both. There is no
        // upper bound.
        list[index] = state.contents[index].copy(
            commentCount = state.contents[index].commentCount + 1
        )

    }

}
