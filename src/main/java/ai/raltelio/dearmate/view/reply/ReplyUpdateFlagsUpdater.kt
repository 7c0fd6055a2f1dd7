/*
 * Sets the like state of the comment at index: isLike takes flag, likeCount takes level, and
 * isUnlike is always cleared, so a comment is never liked and disliked at once.
 */
package ai.raltelio.dearmate.view.reply

class ReplyUpdateFlagsUpdater(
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
                        isLike = flag,
                        isUnlike = false,
                        likeCount = level
                    )
                )
            }
        )
    }
}
