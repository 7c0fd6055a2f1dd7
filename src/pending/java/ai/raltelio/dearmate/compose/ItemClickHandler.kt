/*
 * Click handler for comment items that scrolls the view model to the selected comment and then
 * notifies the selection callback.
 */
package ai.raltelio.dearmate.compose

import api.CommentResponse.CommentData
import comment.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.ItemViewModel

public class ItemClickHandler(
    private val onItemSelected: (CommentData) -> Unit,
    private val scope: CoroutineScope,
    private val itemsState: androidx.compose.runtime.State<List<Comment>>,
    private val viewModel: ItemViewModel,
    private val initialPage: Int,
) : (CommentData) -> Unit {
    public override operator fun invoke(item: CommentData) {
        // Ids of zero or below skip the scroll, but the selection callback still runs.
        if (item.id > 0) {
            // Position of the selected item in the list, or the top when it isn't there
            val index = itemsState.value.indexOfFirst { it.itemId == item.id }.let { if (it > -1) it else 0 }
            // The scroll is launched without waiting, so the selection callback below can run
            // before the scroll finishes.
            scope.launch {
                viewModel.scrollToItem(index = index, page = initialPage)
            }
        }
        onItemSelected(item)
    }
}
