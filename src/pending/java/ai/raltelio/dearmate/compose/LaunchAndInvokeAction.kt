/*
 * When invoked, launches a coroutine in the given scope that animates the swipeable state back to
 * anchor 0, and reports the item as selected.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import choice.ChoiceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selector.Selector

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchAndInvokeAction(
    private val scope: CoroutineScope,
    private val onSelected: (Selector.Choice) -> Unit,
    private val item: ChoiceItem,
    private val indexState: SwipeableState<Int>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            indexState.animateTo(0)
        }
        // launch returns at once, so the selection is reported while the swipe animation is only
        // starting, not after it ends.
        onSelected(item)
    }
}
