/*
 * A mate-detail reducer that also sets the shared analytics content order, so applying it has an
 * effect outside the returned state.
 */
package ai.raltelio.dearmate.view.mate

import analytics.AnalyticsEvents

/**
 * The posts tab picked on the mate page (the tab group's checked tag) becomes the state's content
 * type; like the feed's, the pick is also the default content order the analytics report.
 */
class MatePostsStateUpdate(
    private val contentType: Any?
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {
        // Throws ClassCastException unless contentType is a MateDetailViewModel.ContentType.
        contentType as MateDetailViewModel.ContentType
        // Written before the state copy on every application, even when the picked tab is
        // unchanged.
        AnalyticsEvents.defaultContentOrder = contentType.apiValue
        return state.copy(contentType = contentType)
    }
}
