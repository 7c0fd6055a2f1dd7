/*
 * Unregisters the holder's launcher when the Compose effect is disposed, and throws if none was
 * ever set.
 */
package ui.launcher

import androidx.compose.runtime.DisposableEffectResult

class LauncherDisposable(val holder: LauncherHolder<*>) : DisposableEffectResult {
    override fun dispose() {
        holder.launcher?.unregister() ?: throw IllegalStateException(
            "Launcher has not been initialized"
        )
    }
}
