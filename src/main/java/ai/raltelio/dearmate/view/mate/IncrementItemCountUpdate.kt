/*
 * Edit step that replaces the content at index with a copy whose commentCount is one higher.
 */
package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class IncrementItemCountUpdate(
    private val index: Int,
    private val state: CustomChatBotDetailViewModel.State
) : (MutableList<PostContent>) -> Unit {
    override fun invoke(newList: MutableList<PostContent>) {
        // For example, a count of 3 becomes 4, computed from the captured state.
        newList[index] =
            state.contents[index].copy(
                commentCount = state.contents[index].commentCount + 1
            )
    }
}
