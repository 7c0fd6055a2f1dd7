/*
 * Turns a loaded mate into a state update that sets the detail field. When ProfileCache finds the
 * origin of the view model's mateId, it first logs a mate profile analytics event.
 */
package ai.raltelio.dearmate.view.mate

import analytics.AnalyticsEvents
import data.ProfileCache
import app.model.Mate

class ProfileViewUpdater(
    private val viewModel: MateDetailViewModel,
    private val mate: Mate
) : (MateDetailViewModel.MateDetailState) -> MateDetailViewModel.MateDetailState {
    override fun invoke(state: MateDetailViewModel.MateDetailState): MateDetailViewModel.MateDetailState {

        val groups = ProfileCache.groups
        val category =
            ProfileCache.findOriginOf(viewModel.mateId)
        // Without an origin no event is logged, but the detail is still set.
        category?.also {
            val subCategory = ProfileCache.findBanner(
                it.subCategoryId ?: 0
            )?.title
            AnalyticsEvents.logMateEvent(selectPage = "mate profile", category = ProfileCache.findItem(it.categoryId)?.title ?: "", mateName = it.name, user = null, subCategory = subCategory)
        }

        return state.copy(detail = mate)
    }
}
