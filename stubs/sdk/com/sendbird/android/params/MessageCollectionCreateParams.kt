// Stand-in for the chat SDK's message collection parameters (com.sendbird.android.params, not served): the
// channel, the list parameters, the time the collection starts from (Long.MAX_VALUE: the newest message)
// and its handler.
package com.sendbird.android.params

import app.params.MessageListParams
import channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
    var messageCollectionHandler: MessageCollectionHandler? = null
}
