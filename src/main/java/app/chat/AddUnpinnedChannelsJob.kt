/*
 * Merges extra channels into the view model's members list and publishes it sorted so the newest
 * invitation comes first.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import channel.GroupChannel
import kotlinx.coroutines.CoroutineScope

class AddUnpinnedChannelsJob(
    private val viewModel: MainChatViewModel,
    private val channels: List<GroupChannel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.members.value.plus(
            channels
        ).sortedWith(
            comparator = ChannelTimeComparator()
        ).also {
            viewModel.mutableMembers.value = it
        }

    }

    // Newest channel first
    private class ChannelTimeComparator : Comparator<GroupChannel> {
        /**
         * Reversed arguments give a descending order: invitedAt 200 sorts ahead of 100, because
         * compareValues(200, 100) is positive for the pair (100, 200).
         */
        override fun compare(
            first: GroupChannel,
            second: GroupChannel
        ) = compareValues(second.invitedAt, first.invitedAt)

    }
}
