package app.profiledetail

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel.ProfileDetailState
import ai.raltelio.dearmate.view.profile.SetItemFlagFirstState
import ui.model.CommentUiModel

    // 댓글에 대해 좋아요를 처리하는 기능
internal suspend fun ProfileDetailViewModel.updateCommentLike(comment: CommentUiModel) {
        // 좋아요 UseCase 를 통해 좋아요 처리를 수행하고 처리한 결과를 가져온다.
        val (isLike, count) = commentLikeV2UseCase.like(comment.id)
        // The index is read from state after the suspending like call, so it matches the current
        // list.
        val currentIndex = state.value
            .comments
            .indexOfFirst { it.id == comment.id }

        // 댓글이 목록에 있는 경우 상태 변경
        if (currentIndex > -1)
            // A comment no longer in the list is ignored and the result is dropped.
            updateState(
                SetItemFlagFirstState(currentIndex, isLike, count.toInt())
            )
    }
