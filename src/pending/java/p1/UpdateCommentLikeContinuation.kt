package p1

import ai.raltelio.dearmate.view.content.ContentDetailViewModel
import ai.raltelio.dearmate.view.content.ReplaceEventAt
import comment.ui.CommentItem

/**
 * Toggles the like state, then writes the returned state into the list. Throws if detail is null.
 */
private suspend fun ContentDetailViewModel.updateCommentLike(comment: CommentItem.CommentData) {
    val (isLiked, likeCount) = commentLikeUseCase.toggleLikeState(comment.id)
    // Position of the comment in the currently shown list, or -1 if it is gone.
    val index = state.value.detail!!.comments.indexOfFirst {
        it.id == comment.id
    }

    // The index is taken after the suspending toggle returns, so a comment removed meanwhile is
    // skipped.
    if (index > -1)
        updateState(ReplaceEventAt(index, isLiked, likeCount))
}
