/*
 * Puts the screen into editing mode for the comment at index: its text fills the input, a fixed
 * tooltip label is shown, any selection is cleared, and the comment is kept as modifiedComment.
 */
package ai.raltelio.dearmate.view.reply

import androidx.core.text.buildSpannedString

class ReplyEditingStateUpdater(
    val index: Int
) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {
    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            userComment = state.comments[index].comment,
            isTooltip = true,
            tooltipText = buildSpannedString {
                append("내 댓글 수정중")
            },
            selectedComment = null,
            modifiedComment = state.comments[index]
        )
    }
}
