package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that sets the loading state to `true`, runs [onFinished],
 * and resets the loading state to `false` after one second.
 *
 * @param scope the [CoroutineScope] used to launch the coroutine.
 * @param onFinished callback to be called while the loading state is shown.
 * @param loadingState the state to hold the loading state.
 */
class LaunchLoadingAction(
    private val scope: CoroutineScope,
    private val onFinished: () -> Unit,
    private val loadingState: MutableState<Boolean>,
) {
    operator fun invoke() {
        scope.launch {
            loadingState.value = true
            // Loading is already true when onFinished runs. If it throws, loading stays true.
            onFinished()

            // Keeps loading shown for one second after onFinished returns. Cancelling during the
            // delay leaves it true.
            delay(1000)

            loadingState.value = false
        }
    }
}
