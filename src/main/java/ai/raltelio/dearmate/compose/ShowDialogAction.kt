/*
 * When invoked, sets playWhenReady on the player if one is given, then sets the shared shown flag
 * to true.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    private val controller: com.google.android.exoplayer2.ExoPlayer?,
    private val isShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        controller?.setPlayWhenReady(true)
        isShown.value = true
    }
}
