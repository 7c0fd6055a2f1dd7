/*
 * Runs as a Compose disposable effect. It registers the contract under the key, stores the new
 * launcher in the holder for ActivityLauncher to forward to, and returns a disposer that
 * unregisters it. Results go to whichever callback the state holds when they arrive.
 */
package ui.launcher

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

class LauncherEffect(
    val holder: LauncherHolder<Any?>,
    val registry: ActivityResultRegistry,
    val key: String,
    val contract: ActivityResultContract<Any?, Any?>,
    val callbackState: State<(Any?) -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Registers the launcher; the returned result unregisters it on dispose
        holder.launcher =
            registry.register(key, contract, LauncherCallback(callbackState))
        return LauncherDisposable(holder)
    }
}
