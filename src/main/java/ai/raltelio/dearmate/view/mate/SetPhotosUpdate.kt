package ai.raltelio.dearmate.view.mate

import app.model.Content as PostContent

class SetPhotosUpdate(
    private val photos: List<PostContent>,
    private val replace: Boolean
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {

    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        // replace drops the old contents. Otherwise new photos go last, so [c] + [a, b] gives [c,
        // a, b].
        return if (replace) {
            state.copy(contents = photos)
        } else {
            state.copy(contents = state.contents + photos)
        }
    }
}
