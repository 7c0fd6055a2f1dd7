package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

/**
 * A class that composes category items.
 *
 * Each item is composed as a [CategoryItem]. It is selected when the set of indices stored for
 * its category contains the currently selected index.
 *
 * A spacer is composed after each item.
 *
 * @param keys The current list of categories names.
 * @param selectedIdsState The state to hold the selected indices of each category.
 * @param selectedIndexState The state to hold the currently selected index.
 * @param expandedState The state to hold whether the category is expanded.
 * @param listState The state object to be used for scrolling the list.
 *
 * @see CategoryItem
 */
class SelectableItemsContent(
    private val keys: List<String>,
    private val selectedIdsState: MutableState<Map<String, Set<Int>>>,
    private val selectedIndexState: MutableState<Int>,
    private val expandedState: MutableState<Boolean>,
    private val listState: LazyListState,
) {
    /**
     * Composes the category at index with its click handler, followed by an 8 dp horizontal gap.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within keys, or this throws.
        val category = keys[index]

        // Coroutines started by the click handler are tied to this item and are cancelled when it
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val onCategoryClickAction = CategorySelectionHandler(
            coroutineScope = coroutineScope,
            expandedState = expandedState,
            selectedIdsState = selectedIdsState,
            selectedIndexState = selectedIndexState,
            listState = listState,
        )

        // A category with no entry gives null, which is not equal to true, so the item is
        // unselected.
        CategoryItem(
            category = category,
            selected = selectedIdsState.value[category]
                ?.contains(selectedIndexState.value) == true,
            onItemClick = onCategoryClickAction,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}
