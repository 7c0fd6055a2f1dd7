// Stand-in for the chat SDK's message collection handlers (com.sendbird.android.handler, not served): what
// a chat screen's message collection tells as messages of its channel come, change or go, as its channel
// changes or goes, and, when it starts, the cached and the server's first pages.
package com.sendbird.android.handler

import app.alert.BaseMessage
import channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext

interface MessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    fun onHugeGapDetected()
}

typealias MessageCollectionInitHandler = pl.PendingCallback
