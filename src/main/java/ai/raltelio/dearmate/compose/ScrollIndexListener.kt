/*
 * Stores each value passed to onPlaybackStateChanged in indexState, so composables that read it
 * recompose when it changes.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player.Listener as PageListener

class ScrollIndexListener(
    private val indexState: MutableState<Int>
) : PageListener {
    override fun onPlaybackStateChanged(index: Int) {
        indexState.value = index
    }
}
