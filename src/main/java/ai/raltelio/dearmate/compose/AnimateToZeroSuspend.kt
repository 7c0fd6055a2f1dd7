package ai.raltelio.dearmate.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the call as a suspend block so it can be passed to launch.
 */
internal class AnimateToZeroSuspend(
    private val animatable: x6.a3_2<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        x6.a3_2.b(animatable, 0)
    }
}
