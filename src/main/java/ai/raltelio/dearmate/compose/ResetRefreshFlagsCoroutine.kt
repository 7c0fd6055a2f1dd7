package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.model.Content as PostContent

/**
 * Keeps isRefreshing true for one second after the call. refreshByDate picks which callback runs.
 */
internal suspend fun ResetRefreshFlagsCoroutine(
    onRefresh: ta.a_2<PostContent>?,
    onCancel: ta.a_2<PostContent>?,
    isRefreshing: MutableState<Boolean>,
    refreshByDate: MutableState<Boolean>,
) {
    isRefreshing.value = true
    if (refreshByDate.value) onRefresh?.e() else onCancel?.e()
    delay(1000)
    isRefreshing.value = false
}
