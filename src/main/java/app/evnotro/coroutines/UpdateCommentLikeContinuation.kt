/*
 * Flips a comment's like: false calls like, true calls unlike, and both pass like = true.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel

suspend fun EvnoTroViewModel.updateCommentLike(commentId: Int, like: Boolean) {
    if (like.not()) commentLikeUseCase.like(
        commentId = commentId,
        like = true
    ) else commentLikeUseCase.unlike(commentId = commentId, like = true)
}
