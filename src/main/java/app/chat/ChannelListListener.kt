/*
 * Routes channel-collection events into the view model's two lists, where history holds pinned
 * channels and members holds unpinned ones. This split follows from which jobs add to each list
 * and which remove from it. Each callback splits the incoming channels by custom type and launches
 * a separate coroutine on viewModelScope for each batch of changes. Most callbacks then end by
 * calling fetchUserInfo.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import androidx.lifecycle.viewModelScope
import app.channel.CollectionEvent
import channel.GroupChannel
import handlers.GroupChannelCollectionHandler
import com.sendbird.android.collection.GroupChannelContext
import kotlinx.coroutines.launch

class ChannelListListener(
    private val viewModel: MainChatViewModel,
) : GroupChannelCollectionHandler {
    override fun onChannelsDeleted(
        context: GroupChannelContext,
        deletedChannelUrls: List<String>
    ) {
        // A deleted URL may sit in either list, so the same URLs go both to the history cleanup
        // and to DeleteUnpinnedChannelsAction below.
        if (deletedChannelUrls.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = DeletePinnedChannelsJob(viewModel, deletedChannelUrls)
            )
        }
        if (deletedChannelUrls.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { DeleteUnpinnedChannelsAction(viewModel, deletedChannelUrls)() }
            )
        }
        viewModel.fetchUserInfo()
    }

    override fun onChannelsUpdated(
        context: GroupChannelContext,
        channels: List<GroupChannel>
    ) {
        // Metadata-only updates return at once, so no list is touched, no rows are mapped again
        // and no user info is fetched for them.
        if (context.source == CollectionEvent.EVENT_CHANNEL_METADATA_UPDATED)
            return


        // Custom type "pinned" marks a pinned channel and an empty custom type an unpinned one.
        // Any other custom type falls into neither list and is skipped.
        val updatedPinnedChannels = channels.filter { it.customType == "pinned" }
        val updatedUnpinnedChannels = channels.filter { it.customType == "" }
        // A channel that is now pinned but still found in members has changed lists, so its URL is
        // handed to DeleteUnpinnedChannelsAction.
        val deletePinnedChannelUrls = updatedPinnedChannels.filter {
            it in viewModel.members.value
        }.map { it.url }
        // Likewise, a channel that is now unpinned but still in history is removed from history by
        // DeletePinnedChannelsJob.
        val deleteUnpinnedChannelUrls = updatedUnpinnedChannels.filter {
            it in viewModel.history.value
        }.map { it.url }
        if (deletePinnedChannelUrls.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { DeleteUnpinnedChannelsAction(viewModel, deletePinnedChannelUrls)() }
            )
        }
        if (deleteUnpinnedChannelUrls.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = DeletePinnedChannelsJob(viewModel, deleteUnpinnedChannelUrls)
            )
        }
        // Pinned channels are split into those new to history and those already in it. Both
        // batches go to updatePinnedChannels, each in its own coroutine.
        val addPinnedChannels = updatedPinnedChannels.filterNot {
            it in viewModel.history.value
        }
        val updatePinnedChannels = updatedPinnedChannels.filter {
            it in viewModel.history.value
        }
        if (addPinnedChannels.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { updatePinnedChannels(viewModel, addPinnedChannels) }
            )
        }
        if (updatePinnedChannels.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { updatePinnedChannels(viewModel, updatePinnedChannels) }
            )
        }
        if (updatedUnpinnedChannels.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { updateUnpinnedChannels(viewModel, updatedUnpinnedChannels) }
            )
        }
        // A channel changed in place (its push option) leaves both lists equal: the rows are mapped again.
        viewModel.viewModelScope.launch(block = CombineChannelsJob(viewModel))
        viewModel.fetchUserInfo()
    }

    override fun onChannelsAdded(
        context: GroupChannelContext,
        channels: List<GroupChannel>
    ) {
        val pinnedChannels = channels.filter { it.customType == "pinned" }
        val unpinnedChannels = channels.filter { it.customType == "" }
        // Unlike the unpinned batch, the pinned batch is launched even when no added channel is
        // pinned.
        viewModel.viewModelScope.launch(
            block = { updatePinnedChannels(viewModel, pinnedChannels) }
        )
        if (unpinnedChannels.isNotEmpty()) {
            viewModel.viewModelScope.launch(
                block = { updateUnpinnedChannels(viewModel, unpinnedChannels) }
            )
        }
        viewModel.fetchUserInfo()
    }
}
