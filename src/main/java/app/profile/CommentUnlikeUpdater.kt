/*
 * Toggles the unlike on a guest-book comment through the view model's use case, then sends an
 * UpdateProfileVisibility state update for that comment's position.
 */
package app.profile

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel
import ai.raltelio.dearmate.view.main.profile.UpdateProfileVisibility
import p2.CommentUiModel

/**
 * 방명록 좋아요 취소 Flow
 * */
class CommentUnlikeUpdater constructor(
    private val model: MainProfileViewModel,
    private val comment: CommentUiModel
) {
    suspend fun update() {
        // unlike keeps the third component of toggleUnLikeState's result, so likeCount here holds
        // the unlike count, not the like count.
        val (shouldUpdate, likeCount) = model.commentLikeV2UseCase.unlike(comment.id)
        val index =
            model.state.value.comments.indexOfFirst { it.id == comment.id }
        // Only sent when the comment is still in the current list; -1 means it is not.
        if (index > -1) model.setState(
            UpdateProfileVisibility(
                index,
                shouldUpdate,
                likeCount
            )
        )
    }
}

/** (whether the count changed, the new unlike count) after toggling the unlike of [commentId]. */
private suspend fun interactor.CommentLikeV2UseCase.unlike(commentId: Int): Pair<Boolean, Int> =
    toggleUnLikeState(commentId).let { (changed, _, unlikeCount) -> changed to unlikeCount }
