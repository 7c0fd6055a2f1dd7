/*
 * Toggles the like on one comment through the use case, then applies the returned pair to that
 * comment's entry in the current list, which is found by id.
 */
package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import ai.raltelio.dearmate.view.reply.ReplyUpdateFlagsUpdater
import comment.Comment
import kotlinx.coroutines.CoroutineScope

class UpdateCommentLikeCoroutine(
    private val viewModel: ReplyDetailViewModel,
    private val comment: Comment,
) {
    suspend fun run(scope: CoroutineScope) {
        val likeState =
            viewModel.commentLikeV2UseCase.toggleLikeState(comment.id)

        // An index of -1 means the comment is no longer listed, so the state is left untouched.
        viewModel.state.value.comments.indexOfFirst { c ->
            c.id == comment.id
        }.takeIf { i ->
            i > -1
        }?.let { index ->
            viewModel.updateState(
                ReplyUpdateFlagsUpdater(index, likeState.first, likeState.second)
            )
        }
    }
}
