/*
 * State reducer that sets detail to the given content and copies its images into the separate
 * images field.
 */
package ai.raltelio.dearmate.view.content

class ReplaceDetailState(private val state: app.model.Content) :
    (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    override fun invoke(uiState: ContentDetailViewModel.UiState): ContentDetailViewModel.UiState {
        return uiState.copy(detail = state, images = state.images)
    }
}
