/*
 * Drops every member whose url appears in channelIds from viewModel.mutableMembers by filtering a
 * copy of the current list and then writing the whole filtered list back.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel

class DeleteUnpinnedChannelsAction(
    private val viewModel: MainChatViewModel,
    private val channelIds: List<String>,
) {
    suspend operator fun invoke() {
        val channels = viewModel.mutableMembers.value.toMutableList()
        channels.removeAll { it.url in channelIds }
        viewModel.mutableMembers.value = channels
    }
}
