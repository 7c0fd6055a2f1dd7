package ai.raltelio.dearmate.view.mate

import responses.ListEditor

class DecrementItemAtUpdate(
    private val index: Int
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {

    /**
     * Only the item at index changes. Its commentCount is read from this state and lowered by one.
     */
    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        return state.copy(
            contents = ListEditor.edit(
                original = state.contents,
                update = DecrementItemCountUpdate(index, state)
            )
        )
    }
}
