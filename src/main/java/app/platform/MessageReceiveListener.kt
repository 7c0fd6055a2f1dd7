package app.platform

import app.alert.BaseMessage
import app.alert.ReactionEvent
import errors.ChatException

class MessageReceiveListener(private val message: BaseMessage) : ReactionEvent.ReactionHandler {
    override fun onResult(event: ReactionEvent?, e: ChatException?) {
        // A null event is dropped silently, whether or not an error came with it.
        if (event == null) return
        message.applyReactionEvent(event)
    }
}
