/*
 * Lets callers hold an ActivityResultLauncher before any registration exists. Each launch goes to
 * whatever launcher the shared holder carries at call time. The contract is read from Compose
 * state on every access, so it follows the latest value.
 */
package ui.launcher

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

/**
 * An [ActivityResultLauncher] that forwards to the launcher in the passed-in [LauncherHolder].
 */
class ActivityLauncher<I, O>(
    val launcher: LauncherHolder<I>,
    val contractState: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {

    override val contract: ActivityResultContract<I, *>
        get() = contractState.value

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        // If the holder's launcher is still null, launch throws IllegalStateException instead of
        // launching nothing.
        launcher.launcher?.launch(input, options) ?: throw IllegalStateException(
            "Launcher has not been initialized"
        )
    }

    /**
     * Direct unregistering always throws; LauncherDisposable unregisters the holder's launcher
     * instead.
     */
    override fun unregister() {
        throw UnsupportedOperationException(
            "Registration is automatically handled by " +
                "rememberLauncherForActivityResult"
        )
    }
}
