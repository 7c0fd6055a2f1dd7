/*
 * Flips mutedState and applies the new value to the player's volume, 0 when muted and 1 otherwise.
 * With a null player only the state flips.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer as o_2

class MuteToggleLambda(
    private val player: o_2?,
    private val mutedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        mutedState.value = !mutedState.value
        if (player != null) {
            player.setVolume(if (mutedState.value) 0f else 1f)
        }
    }
}
