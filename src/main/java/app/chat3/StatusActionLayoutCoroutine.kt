/*
 * Switches the input area to the extra panel: hides the keyboard if shown, gives the panel a fixed
 * height and waits for the root to lay out. It then shows the panel with the active icon and
 * updates currentState.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.view.View
import app.insets.awaitLayout

internal class StatusActionLayoutCoroutine(private val activity: ChatDetailActivity) {
    suspend fun run() {
        val realHeight = 345.dp.toInt()

        if (activity.isImeVisible) {
            activity.hideKeyboard()
        }

        activity.binding.extra.layoutParams = activity.binding.extra.layoutParams.apply {
            height = realHeight
        }

        awaitLayout(activity.binding.root)

        activity.binding.actionIcon.setImageDrawable(activity.activeIcon)
        activity.binding.extra.visibility = View.VISIBLE
        activity.currentState = 3
    }
}
