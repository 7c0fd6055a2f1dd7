/*
 * A no-argument callback that launches ResetTabCountCAction in scope first and then passes
 * selected to onSelect. The launch is not awaited, so onSelect runs without waiting for the count
 * to return to 0.
 */
package app.chat

import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
class TabScreenSelectBAction(
    private val selected: ChatUiModel,
    private val count: SwipeableState<Int>,
    private val onSelect: (ChatUiModel) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        scope.launch { ResetTabCountCAction(count)() }
        onSelect(selected)
    }
}
