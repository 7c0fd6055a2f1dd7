package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class MuteIconLambda(
    private val mutedState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // Skips only when the change bits under 0xb equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = n6.c2_2.g(n7.f_2.a_2.r, 24)
            j6.p1_2.a(
                j8.d_2.a(
                    if (mutedState.value) 2131231184 else 2131231185,
                    composer
                ), "mute icon", modifier, null, null, 0f, null, composer, 440, 120
            )
        }
    }
}
