/*
 * Hands each tapped quick reply straight to the host adapter's replyListener.onMessageClick.
 */
package app.adapter

import app.chat4.QuickReplyUiModel

class ClickForwarderB(
    val host: ChatMessageAdapter
) : ButtonListAdapter.ClickListener {
    override fun onClick(item: QuickReplyUiModel) = host.replyListener.onMessageClick(item)
}
