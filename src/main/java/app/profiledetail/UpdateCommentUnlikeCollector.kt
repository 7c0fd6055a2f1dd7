/*
 * Unlikes a comment through the use case and writes the returned like flag and count into that
 * comment's state entry.
 */
package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState
import ai.raltelio.dearmate.view.profile.SetItemFlagSecondState
import ui.model.CommentUiModel

    // 해당 댓글에서 좋아요를 취소
internal suspend fun ProfileDetailViewModel.updateCommentUnlike(
        comment: CommentUiModel
    ) {
        val (isLike, count) = commentLikeV2UseCase.unlike(comment.id)
        val currentIndex = state.value
            .comments
            .indexOfFirst { it.id == comment.id }
        // A comment no longer in the list (index -1) leaves the state unchanged.
        if (currentIndex > -1)
            updateState(
                SetItemFlagSecondState(currentIndex, isLike, count.toInt())
            )
    }
