/*
 * Acts as the body of a Compose DisposableEffect. Each call creates a ScrollIndexListener on
 * flagState, attaches it to the player when there is one, and returns a ListenerDisposable holding
 * both.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer

class DisposableListenerEffect(
    private val listener: ExoPlayer?,
    private val flagState: MutableState<Int>,
) : (DisposableEffectScope) -> ListenerDisposable {
    override fun invoke(scope: DisposableEffectScope): ListenerDisposable {
        val scrollListener = ScrollIndexListener(flagState)
        listener?.addListener(scrollListener)
        // A disposable is returned even when the player is null.
        return ListenerDisposable(listener, scrollListener)
    }
}
