/*
 * Sets Compose content on an activity. It reuses a ComposeView already sitting first in the
 * content frame, or else creates one. For a new view it gives the decor view any missing
 * lifecycle, view-model-store and saved-state owners, then installs the view as the content view.
 */
package ui.launcher

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Both dimensions wrap content, and this one shared instance serves every newly installed view.
 */
val wrapContentParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

fun ComponentActivity.setComposeContent(content: @Composable () -> Unit) {
    // Only the first child of the content frame is checked, and anything there that is not a
    // ComposeView counts as absent.
    val existingComposeView = window
        .decorView
        .findViewById<ViewGroup>(android.R.id.content)
        ?.getChildAt(0) as? ComposeView

    if (existingComposeView != null) {
        existingComposeView.apply {
            // Clearing the parent context makes the view run its own root composition tied to its
            // window.
            setParentCompositionContext(null)
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            setParentCompositionContext(null)
            setContent(content)

            // The owners are set before setContentView attaches the view, because composition
            // looks them up in the view tree when the view attaches.
            val view = window.decorView
            // Attach any missing view tree owners to the decor view
            if (view.findViewTreeLifecycleOwner() == null) {
                view.setViewTreeLifecycleOwner(this@setComposeContent)
            }

            if (view.findViewTreeViewModelStoreOwner() == null) {
                view.setViewTreeViewModelStoreOwner(this@setComposeContent)
            }

            if (view.findViewTreeSavedStateRegistryOwner() == null) {
                view.setViewTreeSavedStateRegistryOwner(this@setComposeContent)
            }

            setContentView(this, wrapContentParams)
        }
    }
}
