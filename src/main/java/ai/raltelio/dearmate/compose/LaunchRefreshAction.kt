/*
 * Starts a refresh cycle on the given coroutine scope each time it is invoked, passing both paging
 * sources and both flags to ResetRefreshFlagsCoroutine.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.Content as PostContent
import androidx.paging.compose.LazyPagingItems

private class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val onRefresh: LazyPagingItems<PostContent>?,
    private val onDismiss: LazyPagingItems<PostContent>?,
    private val isRefreshing: MutableState<Boolean>,
    private val refreshByDate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The launch is not awaited, so invoke returns at once while isRefreshing stays true for
        // about a second; onDismiss is the source refreshed when sorting is not by date.
        scope.launch { ResetRefreshFlagsCoroutine(onRefresh, onDismiss, isRefreshing, refreshByDate) }
    }
}
