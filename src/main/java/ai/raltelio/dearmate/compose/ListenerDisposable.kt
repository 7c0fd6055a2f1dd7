/*
 * Removes the listener from the player when a Compose DisposableEffect is disposed. If the player
 * is null, disposal does nothing.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer as ListenerRegistry

class ListenerDisposable(
    private val registry: ListenerRegistry?,
    private val listener: ScrollIndexListener
) : DisposableEffectResult {
    override fun dispose() {
        registry?.removeListener(listener)
    }
}
