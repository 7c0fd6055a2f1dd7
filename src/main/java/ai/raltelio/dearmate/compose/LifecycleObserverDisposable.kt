package ai.raltelio.dearmate.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * A [DisposableEffectResult] that removes the [LifecycleObserver] from the [Lifecycle].
 *
 * @param lifecycle the owner's [Lifecycle].
 * @param observer the [LifecycleObserver] to be removed.
 */
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or restarts, so the observer stays registered only
     * while the effect is active.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
