package ai.raltelio.dearmate.compose

import androidx.compose.runtime.DisposableEffectResult
import events.ListenerRegistry

/**
 * Removes the listener when the effect leaves composition. A null registry leaves nothing to
 * remove.
 */
private class ListenerDisposable(
    private val registry: ListenerRegistry?,
    private val listener: ScrollIndexListener
) : DisposableEffectResult {
    override fun dispose() {
        registry?.unregister(listener)
    }
}
