/*
 * Merges incoming channels into history, keeping the incoming channel when urls repeat.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import channel.GroupChannel

fun updatePinnedChannels(model: MainChatViewModel, channels: List<GroupChannel>) {
    model.mutableHistory.value = (channels + model.history.value).distinctBy { chnl -> chnl.url }
}
