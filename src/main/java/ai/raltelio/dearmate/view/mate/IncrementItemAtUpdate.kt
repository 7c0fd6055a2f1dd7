/*
 * State transform that raises the comment count of the content at index by one, handing the list
 * edit to IncrementItemCountUpdate.
 */
package ai.raltelio.dearmate.view.mate

import util.edit

class IncrementItemAtUpdate(
    private val index: Int
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {

    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        return state.copy(
            contents = state.contents.edit(IncrementItemCountUpdate(index, state)
            )
        )
    }
}
