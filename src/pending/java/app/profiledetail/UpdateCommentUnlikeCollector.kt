package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState
import ai.raltelio.dearmate.view.profile.SetItemFlagSecondState
import ui.model.CommentUiModel

    // 해당 댓글에서 좋아요를 취소
    private suspend fun ProfileDetailViewModel.updateCommentUnlike(
        comment: CommentUiModel
    ) {
        val (isLike, count) = commentLikeUseCase.unlike(comment.id)
        // Looked up after unlike returns, so the index reflects the list at that moment.
        val currentIndex = (state.value as ProfileDetailState)
            .comments
            .indexOfFirst { it.id == comment.id }
        // indexOfFirst gives -1 when no comment has this id; nothing is updated.
        if (currentIndex > -1)
            updateState(
                SetItemFlagSecondState(currentIndex, isLike, count.toInt())
            )
    }
