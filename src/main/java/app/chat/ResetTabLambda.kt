/*
 * A no-argument callback that animates a tab's swipe state back to anchor 0 and reports the tab
 * through onDone.
 */
package app.chat

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterialApi::class)
class ResetTabLambda(
    val tab: ChatUiModel,
    val state: SwipeableState<Int>,
    val onDone: (chat: ChatUiModel) -> Unit,
    val scope: CoroutineScope
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        scope.launch { state.animateTo(0) }
        // onDone runs at once, without waiting for the launched animation to finish.
        onDone(tab)
    }

}
