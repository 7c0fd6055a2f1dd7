package app.chat

import ai.raltelio.dearmate.view.main.chat.ChannelListUpdater
import chat.ChatUiModel
import channel.GroupChannel

class ToggleNotificationAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        val viewModel = fragment.viewModel
        val channel = item.groupChannelInfo
        // Every option other than OFF turns notifications off. Only OFF switches to ALL.
        val newPushOption =
            if (channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF)
                GroupChannel.PushTriggerOption.OFF
            else
                GroupChannel.PushTriggerOption.ALL
        // Once the option is set, the list is mapped again, so the row's bell follows it.
        channel.updatePushTriggerOption(newPushOption) { e -> if (e == null) viewModel.updateState(ChannelListUpdater(viewModel)) }
    }
}
