package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import channel.GroupChannel

fun updateUnpinnedChannels(model: MainChatViewModel, channels: List<GroupChannel>) {
    // Existing entries come first, so a repeated url keeps the old channel. The result is ordered
    // newest first.
    model.mutableMembers.value = (model.mutableMembers.value + channels).distinctBy { chnl -> chnl.url }.sortedWith(RecencyComparator())
}
