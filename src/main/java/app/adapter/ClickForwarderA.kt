/*
 * Passes a quick-reply tap unchanged to the host adapter's replyListener.onMessageClick.
 */
package app.adapter

import app.chat4.QuickReplyUiModel

class ClickForwarderA(
    val host: ChatMessageAdapter
) : ButtonListAdapter.ClickListener {
    override fun onClick(item: QuickReplyUiModel) = host.replyListener.onMessageClick(item)
}
