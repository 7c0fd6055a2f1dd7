/*
 * Writes into the list at index a copy of state.contents[index] with commentCount lowered by one,
 * e.g. 4 becomes 3.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class DecrementItemCount(
    private val index: Int,
    private val state: SearchResultFollowViewModel.State
) : (MutableList<Content>) -> Unit {

    override fun invoke(list: MutableList<Content>) {

        list[index] = state.contents[index].copy(
            commentCount = state.contents[index].commentCount - 1
        )

    }

}
