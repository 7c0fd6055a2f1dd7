/*
 * Passes this view model's content id to the content like use case.
 */
package p1

import ai.raltelio.dearmate.view.content.ContentDetailViewModel

private suspend fun ContentDetailViewModel.updateLike() {
    contentLikeUseCase(contentId)
}
