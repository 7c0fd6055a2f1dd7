/*
 * Gives Java callers a static entry point that forwards every argument unchanged to
 * CoroutineScopes.launch and returns its Job; start and defaults pass through as plain ints.
 */
package app.coroutine

import app.util.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** `launch` in the form the Java callers use (see [CoroutineScopes.launch]). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = CoroutineScopes.launch(scope, context, start, block, defaults)
}
