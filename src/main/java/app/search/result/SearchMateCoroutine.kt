/*
 * Looks up mates matching the query through the mate list use case and stores the returned list in
 * the mate search view model's state.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel
import ai.raltelio.dearmate.view.search.result.SetMateItemsStateUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of SearchResultMateViewModel.search.
 */
internal suspend fun CoroutineScope.searchMates(
    model: SearchResultMateViewModel,
    query: String
) {
    val mateItems = model.mateListUseCase.getSearchMateList(query)
    model.updateState(SetMateItemsStateUpdate(mateItems))
}
