/*
 * Jumps a lazy list to the given item index without animation.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToIndexCoroutine(lazyListState: LazyListState, index: Int) {
    lazyListState.scrollToItem(index)
}
