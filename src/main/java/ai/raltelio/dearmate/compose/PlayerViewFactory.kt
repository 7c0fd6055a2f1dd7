/*
 * Factory that builds a StyledPlayerView for a context with its built-in controller hidden and
 * attaches the held player, which may be null.
 */
package ai.raltelio.dearmate.compose

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView as e_2
import com.google.android.exoplayer2.ExoPlayer as o_2

internal class PlayerViewFactory(
    private val player: o_2?
) : (Context) -> e_2 {
    override fun invoke(context: Context): e_2 {
        return e_2(context).apply {
            useController = false
            // The qualified reference picks the factory's field, because plain player here means
            // the view's own property.
            this.player = this@PlayerViewFactory.player
        }
    }
}
