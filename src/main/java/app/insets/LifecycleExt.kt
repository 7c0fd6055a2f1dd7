package app.insets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*----------- Lifecycle -----------*/

/** lifecycleScope 에서 STARTED 상태가 될 때마다 block 을 반복 실행 */
fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    // repeatOnLifecycle cancels block when the state drops below STARTED and restarts it each time
    // STARTED is reached again.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
