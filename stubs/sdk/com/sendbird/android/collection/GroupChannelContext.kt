// Stand-in for the chat SDK's channel event context (com.sendbird.android.collection, not served): why a
// channel list changed (the copy's CollectionEvent: an event, a changelog, a load).
package com.sendbird.android.collection

import app.channel.CollectionEvent

class GroupChannelContext(val source: CollectionEvent) {
    override fun toString(): String = "GroupChannelContext{source=$source}"
}
