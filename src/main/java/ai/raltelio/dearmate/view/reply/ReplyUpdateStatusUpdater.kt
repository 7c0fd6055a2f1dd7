/*
 * Sets the dislike state of the comment at index: isUnlike takes flag, isLike is cleared, and
 * likeCount takes level, the mirror image of ReplyUpdateFlagsUpdater.
 */
package ai.raltelio.dearmate.view.reply

class ReplyUpdateStatusUpdater(
    val index: Int,
    val flag: Boolean,
    val level: Int
) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                set(
                    index,
                    element = state.comments[index].copy(
                        isLike = false,
                        isUnlike = flag,
                        likeCount = level
                    )
                )
            }
        )
    }
}
