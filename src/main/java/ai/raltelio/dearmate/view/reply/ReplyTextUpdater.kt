/*
 * Stores the typed input text and enables sending only when the text is non-empty, so clearing the
 * field disables sending.
 */
package ai.raltelio.dearmate.view.reply

class ReplyTextUpdater(val text: String) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            userComment = text,
            isEnableComment = text.isNotEmpty()
        )
    }
}
