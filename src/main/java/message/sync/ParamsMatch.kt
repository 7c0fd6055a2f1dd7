package message.sync

import app.alert.BaseMessage
import app.params.MessageListParams

/** The name the changelog forwarder gives MessageListParams.accepts (one check, two names). */
internal fun MessageListParams.matches(message: BaseMessage): Boolean = accepts(message)
