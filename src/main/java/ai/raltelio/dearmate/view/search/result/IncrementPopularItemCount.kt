/*
 * Counterpart of IncrementItemCount for SearchResultPopularViewModel.State: puts
 * state.contents[index] with commentCount plus one at index; index must be in range.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class IncrementPopularItemCount(
    private val index: Int,
    private val state: SearchResultPopularViewModel.State
) : (MutableList<Content>) -> Unit {

    override fun invoke(list: MutableList<Content>) {

        list[index] = state.contents[index].copy(
            commentCount = state.contents[index].commentCount + 1
        )

    }

}
