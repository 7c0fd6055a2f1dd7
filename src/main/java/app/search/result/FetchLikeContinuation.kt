package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel
import ai.raltelio.dearmate.view.search.result.ToggleItemLikeStateUpdate

internal class FetchLikeContinuation(
    private val model: SearchResultFollowViewModel,
    private val checked: Boolean,
    private val mateId: Int
) {

    /**
     * Only pushes checked for mateId into state through updateState; no request.
     */
    fun run() {
        model.updateState(ToggleItemLikeStateUpdate(mateId, checked))
    }
}
