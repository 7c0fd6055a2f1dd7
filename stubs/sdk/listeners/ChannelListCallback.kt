// Stand-in for the chat SDK's group channel changelog handler (not in the copy): told a page of changed
// channels, the urls of deleted ones, whether more changes wait and the token to ask for them, or the error.
package listeners

import channel.GroupChannel
import errors.ChatException

fun interface ChannelListCallback {
    fun onResult(channels: List<GroupChannel>?, deletedUrls: List<String>?, hasMore: Boolean, token: String?, e: ChatException?)
}
