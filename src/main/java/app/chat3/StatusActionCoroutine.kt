/*
 * Switches the input area to the keyboard: shows the keyboard if hidden and waits for the
 * relayout, then sets the inactive icon, hides the extra panel and updates currentState.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.view.View
import app.insets.awaitLayout

internal class StatusActionCoroutine(private val activity: ChatDetailActivity) {
    suspend fun run() {
        if (!activity.isImeVisible) {
            activity.binding.input.requestFocus()
            activity.showKeyboard()
            awaitLayout(activity.binding.root)
        }

        activity.binding.actionIcon.setImageDrawable(activity.inactiveIcon)
        activity.binding.extra.visibility = View.GONE

        activity.currentState = 2
    }
}
