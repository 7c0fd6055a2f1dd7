/*
 * Counts down from endTime in one-second steps while the given scope is active, reporting each
 * remaining value and then calling the finish callback.
 */
package app.password.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountdownTimer(
    private val endTime: Long,
    private val onTickCallback: (Int) -> Unit,
    private val onFinishCallback: () -> Unit
) {
    suspend fun start(coroutineScope: CoroutineScope) {
        var count = endTime.toInt()
        while (coroutineScope.isActive) {
            // With endTime 3, the ticks are 2, 1 and 0, each followed by a one-second delay, and
            // then count reaches 0 and the loop breaks.
            val c = count - 1
            if (count <= 0)
                break
            onTickCallback.invoke(c)
            count--
            delay(1000)
        }
        onFinishCallback.invoke()
    }
}
