/*
 * Mirrors the like helper for dislikes: false calls like, true calls unlike, and both pass like =
 * false.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel

suspend fun EvnoTroViewModel.updateCommentUnlike(commentId: Int, dislike: Boolean) {
    if (dislike.not()) commentUnlikeUseCase.like(commentId = commentId, like = false)
    else commentUnlikeUseCase.unlike(commentId = commentId, like = false)
}
