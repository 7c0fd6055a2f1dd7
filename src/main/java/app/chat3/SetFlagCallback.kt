/*
 * Completion handler that writes flag to chatEnabledChannel on success; on error it prints the
 * stack trace and leaves the value unchanged.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import errors.ChatException as d_2
import handlers.CompletionHandler as e_2

class SetFlagCallback(val viewModel: ChatDetailViewModel,
                      val flag: Boolean
) : e_2 {
    override fun onResult(e: d_2?) {
        if (e == null) {
            viewModel.chatEnabledChannel.value = flag
        } else {
            e.printStackTrace()
        }
    }
}
