/*
 * Edit step that replaces the content at index with a copy whose commentCount is one lower.
 */
package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class DecrementItemCountUpdate(
    private val index: Int,
    private val state: CustomChatBotDetailViewModel.State
) : (MutableList<PostContent>) -> Unit {
    override fun invoke(newList: MutableList<PostContent>) {
        // Reads the old item from the captured state rather than from newList.
        newList[index] =
            state.contents[index].copy(
                commentCount = state.contents[index].commentCount - 1
            )
    }
}
