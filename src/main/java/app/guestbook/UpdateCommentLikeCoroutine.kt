/*
 * Likes a comment through commentLikeV2UseCase, then writes the returned like flag and count into
 * the first comment in state that has the same id.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import ai.raltelio.dearmate.view.guestbook.SetItemMarkedUpdate
import ui.GuestBookUiModel

/** Coroutine launched by GuestBookViewModel.updateCommentLike. */
internal object UpdateCommentLikeCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, item: GuestBookUiModel) {
        val uiModel = item
        val likeUseCase = viewModel.commentLikeV2UseCase
        val id = uiModel.id
        val pair = likeUseCase.like(id)
        val like = pair.first
        val likeCount = pair.second
        // The list is read after like returns, so the index refers to the comments held now; for
        // example, ids [5, 9, 9] and id 9 give index 1.
        val comments = viewModel.state.value.comments
        // Index of the first comment with this id, or -1
        var foundIndex = -1
        var index = 0
        while (true) {
            if (index >= comments.size) {
            } else {
                if (comments.get(index).id == id) {
                    foundIndex = index
                    break
                }
                index++
                continue
            }
            break
        }
        // With no matching comment, foundIndex stays -1 and the state is left unchanged.
        if (foundIndex > -1) {
            viewModel.updateState(SetItemMarkedUpdate(foundIndex, like, likeCount))
        }
    }
}
