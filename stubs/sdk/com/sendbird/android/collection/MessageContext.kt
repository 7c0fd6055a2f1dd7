// Stand-in for the chat SDK's message event context (com.sendbird.android.collection, not served): why a
// message collection's messages changed (the copy's CollectionEvent) and the sending status of the messages
// the event carries.
package com.sendbird.android.collection

import app.alert.SendingStatus
import app.channel.CollectionEvent

class MessageContext(val collectionEventSource: CollectionEvent, val messagesSendingStatus: SendingStatus) {
    override fun toString(): String = "MessageContext{source=$collectionEventSource, sendingStatus=$messagesSendingStatus}"
}

/** How a message collection starts: the copy's CacheMode (cached messages first, then the server's). */
typealias MessageCollectionInitPolicy = app.channel.CacheMode
