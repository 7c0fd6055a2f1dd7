/*
 * Drives a feed-detail video player from a lifecycle owner's events. On resume it plays, sets
 * playingState to true and restores the mute volume; on pause it stops and rewinds; on destroy it
 * releases the player. With a null player, only playingState changes.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer as o_2

class FeedDetailLifecycleObserver(
    private val player: o_2?,
    private val playingState: MutableState<Boolean>,
    private val mutedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                playingState.value = false
                player?.setPlayWhenReady(true)
                playingState.value = true
                player?.setVolume(if (mutedState.value) 0f else 1f)
            }
            Lifecycle.Event.ON_PAUSE -> {
                player?.setPlayWhenReady(false)
                // Rewinding to position 0 makes the next resume play from the start instead of
                // where the user paused.
                player?.seekTo(0L)
                player?.setVolume(if (mutedState.value) 0f else 1f)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The player is released only on ON_DESTROY, so a paused player keeps its
                // resources until then.
                player?.release()
            }
            else -> {}
        }
    }
}
