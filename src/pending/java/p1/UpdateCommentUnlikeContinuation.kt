package p1

import ai.raltelio.dearmate.view.content.ContentDetailViewModel
import ai.raltelio.dearmate.view.content.UpdateCommentReaction
import comment.ui.CommentItem

/**
 * Toggles the unlike state, then writes the returned state into the list. Throws if detail is
 * null.
 */
private suspend fun ContentDetailViewModel.updateCommentUnlike(comment: CommentItem.CommentData) {
    val (isUnLiked, unLikeCount) = commentLikeUseCase.toggleUnLikeState(comment.id)
    // Position of the comment in the currently shown list, or -1 if it is gone.
    val index = state.value.detail!!.comments.indexOfFirst {
        it.id == comment.id
    }

    // The comment is found by id after the suspend call, so a comment that has since gone is
    // ignored.
    if (index > -1)
        updateState(UpdateCommentReaction(index, isUnLiked, unLikeCount))
}
