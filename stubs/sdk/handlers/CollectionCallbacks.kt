// Stand-ins for the chat SDK's channel collection handlers (not in the copy): what a channel list hears
// when channels come, change or go; the result of loading more; a page of channel changelogs.
package handlers

import channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import errors.ChatException

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

fun interface LoadMoreCallback {
    fun onResult(channels: List<GroupChannel>?, e: ChatException?)
}

interface ChangeLogListener {
    fun onChangeLogs(newToken: String?, updatedChannels: ArrayList<GroupChannel>, deletedChannelUrls: ArrayList<String>, hasMoreChanges: Boolean)
    fun onError(error: ChatException)
}
