/*
 * State reducer that replaces the text of the comment at index in a copied list. It throws when
 * detail is null or index is out of range.
 */
package ai.raltelio.dearmate.view.content

class SetCommentContent(
    private val index: Int,
    private val text: String
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    override fun invoke(uiState: ContentDetailViewModel.UiState): ContentDetailViewModel.UiState {
        val detail = uiState.detail!!
        val comments = detail.comments.toMutableList()
        comments[index] = comments[index].copy(comment = text)

        return uiState.copy(detail = detail.copy(comments = comments))
    }
}
