/*
 * Toggles the like on a guest-book comment through the view model's use case, then sends an
 * UpdateProfileEnabled state update carrying the returned flag and like count.
 */
package app.profile

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel
import ai.raltelio.dearmate.view.main.profile.UpdateProfileEnabled
import p2.CommentUiModel

/**
 * 방명록 좋아요 Flow
 * */

class CommentLikeUpdater constructor(
    private val model: MainProfileViewModel,
    private val comment: CommentUiModel
) {
    suspend fun update() {
        val (shouldUpdate, likeCount) = model.commentLikeV2UseCase.like(comment.id)
        val index =
            model.state.value.comments.indexOfFirst { it.id == comment.id }
        // indexOfFirst gives -1 when the comment is no longer in the current state's list, and
        // then no update is sent.
        if (index > -1) model.setState(
            UpdateProfileEnabled(
                index,
                shouldUpdate,
                likeCount
            )
        )
    }
}

/** (whether the count changed, the new like count) after toggling the like of [commentId]. */
private suspend fun interactor.CommentLikeV2UseCase.like(commentId: Int): Pair<Boolean, Int> =
    toggleLikeState(commentId).let { (changed, likeCount, _) -> changed to likeCount }
