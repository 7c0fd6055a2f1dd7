package ui.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

/**
 * Reading the state per result lets the callback change without registering again.
 */
class LauncherCallback(
    val contractState: State<(Any?) -> Unit>
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Always delivers to the callback currently held in the state
        contractState.value.invoke(result)
    }
}
