/*
 * Callable that hides something by setting its Compose boolean state to false.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState

public class ResetFlagAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    public override operator fun invoke() {
        visibleState.value = false
    }
}
