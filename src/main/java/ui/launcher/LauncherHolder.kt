/*
 * Shared mutable slot for a registered launcher, null until registration runs.
 */
package ui.launcher

import androidx.activity.result.ActivityResultLauncher

class LauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null
}
