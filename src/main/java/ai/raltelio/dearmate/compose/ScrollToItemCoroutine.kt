/*
 * Scrolls a lazy list so the item at index comes first, passing the negated scrollOffset as the
 * offset; index 3 with scrollOffset 40 calls scrollToItem(3, -40).
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(
    private val lazyListState: LazyListState,
    private val index: Int,
    private val scrollOffset: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.scrollToItem(index, -scrollOffset)
    }
}
