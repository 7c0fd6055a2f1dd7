package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ef.o_2

/**
 * Every player call is skipped when player is null.
 */
class FeedDetailLifecycleObserver(
    private val player: o_2?,
    private val playingState: MutableState<Boolean>,
    private val mutedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                playingState.value = false
                player?.y(true)
                playingState.value = true
                // The volume is reapplied from mutedState: 0f when muted, 1f otherwise.
                player?.g(if (mutedState.value) 0f else 1f)
            }
            Lifecycle.Event.ON_PAUSE -> {
                player?.y(false)
                player?.v(0L)
                // The mute setting is kept across pause so resume restores the same level.
                player?.g(if (mutedState.value) 0f else 1f)
            }
            Lifecycle.Event.ON_DESTROY -> {
                player?.release()
            }
            else -> {}
        }
    }
}
