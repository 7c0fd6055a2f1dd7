/*
 * Runs one refresh cycle: it raises isRefreshing, refreshes the by-date source or the other one,
 * waits one second, then lowers the flag.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.model.Content as PostContent
import androidx.paging.compose.LazyPagingItems

internal suspend fun ResetRefreshFlagsCoroutine(
    onRefresh: LazyPagingItems<PostContent>?,
    onCancel: LazyPagingItems<PostContent>?,
    isRefreshing: MutableState<Boolean>,
    refreshByDate: MutableState<Boolean>,
) {
    isRefreshing.value = true
    // A null source is skipped, but the flag still toggles.
    if (refreshByDate.value) onRefresh?.refresh() else onCancel?.refresh()
    // refresh() only requests a reload, so the indicator ends after this fixed delay, not when
    // loading completes.
    delay(1000)
    isRefreshing.value = false
}
