/*
 * Flips a channel's push trigger option between OFF and ALL.
 */
package app.chat

import chat.ChatUiModel
import channel.GroupChannel

class ToggleNotificationAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        val viewModel = fragment.viewModel
        val channel = item.groupChannelInfo
        // Any option other than OFF becomes OFF, and OFF becomes ALL. An earlier non-ALL option is
        // therefore not restored when notifications are turned back on.
        val newPushOption =
            if (channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF)
                GroupChannel.PushTriggerOption.OFF
            else
                GroupChannel.PushTriggerOption.ALL
        // The empty callback ignores the result, so a failed update shows no feedback.
        channel.updatePushTriggerOption(newPushOption) { }
    }
}
