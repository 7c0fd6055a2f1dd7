/*
 * Draws a 24dp mute icon whose drawable is picked from mutedState, one resource id when muted and
 * the other when not. invoke reads mutedState.value during composition, so flipping the state, as
 * MuteToggleLambda does, redraws the icon.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState

class MuteIconLambda(
    private val mutedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(if (mutedState.value) 2131231184 else 2131231185),
            contentDescription = "mute icon",
            modifier = Modifier.size(24.dp)
        )
    }
}
