/*
 * Removes a like via commentLikeV2UseCase.unlike and applies the returned flag and count to the
 * matching comment with SetItemHighlightedUpdate.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import ai.raltelio.dearmate.view.guestbook.SetItemHighlightedUpdate
import ui.GuestBookUiModel

/** Coroutine launched by GuestBookViewModel.updateCommentUnlike. */
internal object UpdateCommentUnlikeCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, item: GuestBookUiModel) {
        val uiModel = item
        val id = uiModel.id
        val pair = viewModel.commentLikeV2UseCase.unlike(id)
        val like = pair.first
        val likeCount = pair.second
        // The search stops at the first match, so ids [3, 7, 7] with id 7 update only index 1; an
        // empty list leaves foundIndex at -1.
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
        // Without a match no update is applied, even though the unlike request has already been
        // made.
        if (foundIndex > -1) {
            viewModel.updateState(SetItemHighlightedUpdate(foundIndex, like, likeCount))
        }
    }
}
