package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class ChatBotListUpdate(
    private val items: List<PostContent>,
    private val replace: Boolean
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {
    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        return if(replace) {
            state.copy(contents = items)
        } else {
            // New items go after the existing ones, and duplicates are kept. For example, [a,b]
            // plus [c] gives [a,b,c].
            state.copy(contents = state.contents + items)
        }
    }
}
