/*
 * Replaces the text of the comment at index with the edited text and sets isOpened to false,
 * working on a copy of the list.
 */
package ai.raltelio.dearmate.view.reply

class ReplyUpdateTextUpdater(
    val index: Int,
    val text: String
) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                set(index, element = state.comments[index].copy(comment = text, isOpened = false))
            }
        )
    }
}
