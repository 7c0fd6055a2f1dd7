package app.search.result

import ai.raltelio.dearmate.view.search.result.FollowItemStateUpdate
import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel

internal class FetchBookmarkContinuation(
    private val model: SearchResultFollowViewModel,
    private val checked: Boolean,
    private val mateId: Int
) {

    /**
     * Only pushes checked for mateId into state through updateState; no request.
     */
    fun run() {
        model.updateState(FollowItemStateUpdate(mateId, checked))
    }
}
