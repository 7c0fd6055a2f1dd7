// Stand-in for the chat SDK's message change set (not in the copy): what an event did to a message
// collection's window, as the messages added to it, changed in it and taken out of it.
package app.result

import app.alert.BaseMessage
import app.channel.CollectionEvent

class MultiContextHolderResult(
    val source: CollectionEvent,
    val added: List<BaseMessage>,
    val updated: List<BaseMessage>,
    var deleted: List<BaseMessage>,
)
