// Stand-in for the chat SDK's channel list delta (not in the copy): the channels a change adds, updates and
// removes from a collection, and why.
package results

import channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext

class ChannelChanges(
    val source: GroupChannelContext,
    val added: List<GroupChannel>,
    val updated: List<GroupChannel>,
    var deleted: List<GroupChannel>,
)
