/*
 * A no-argument callback that passes item to onSelect first and then launches ResetTabCountBAction
 * in scope. The launch does not wait for the animation, so invoke returns before the count is back
 * at 0.
 */
package app.chat

import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
class TabScreenSelectAction(
    private val item: ChatUiModel,
    private val count: SwipeableState<Int>,
    private val onSelect: (ChatUiModel) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        onSelect.invoke(item)
        scope.launch { ResetTabCountBAction(count)() }
    }
}
