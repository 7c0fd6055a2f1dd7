/*
 * Sets chatEnabledChannel to true unless the current channel's push trigger option is OFF, so any
 * other option counts as enabled.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import channel.GroupChannel

class UpdateChannelInfoCoroutine (
    val viewModel: ChatDetailViewModel,
        ) {
    suspend fun run() {
        val channel = viewModel.currentChannel
        viewModel.chatEnabledChannel.value = channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF


    }

}
