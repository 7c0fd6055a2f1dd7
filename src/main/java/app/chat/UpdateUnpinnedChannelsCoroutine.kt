package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import channel.GroupChannel

fun updateUnpinnedChannels(model: MainChatViewModel, channels: List<GroupChannel>) {
    // Incoming channels come first, so a repeated url keeps the new channel. The result is ordered
    // newest first.
    model.mutableMembers.value = (channels + model.mutableMembers.value).distinctBy { chnl -> chnl.url }.sortedWith(RecencyComparator())
}
