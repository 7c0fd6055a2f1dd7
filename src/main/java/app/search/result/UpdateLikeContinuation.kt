/*
 * Requests a like change for one content id through the view model's use case; exceptions reach
 * the caller.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel

internal class UpdateLikeContinuation(
    private val model: SearchResultFollowViewModel,
    private val contentId: Int
) {

    suspend fun run() {
        model.contentLikeUseCase(contentId)
    }
}
