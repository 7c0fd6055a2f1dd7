package app.adapter

import android.view.View
import android.widget.TextView
import app.chat4.ChatMessage
import app.chat4.QuickReplyUiModel
import app.model.ChatBot
import app.ui.base.BaseRecyclerViewAdapter

/**
 * The chat room's message list. Each message binds to the layout of its ChatItemViewType (the
 * base adapter sets it as the row's variable); taps and long presses on a row go to
 * [actionListener], taps on a quick-reply or card button to [replyListener].
 */
class ChatMessageAdapter(
    @JvmField val actionListener: ChatActionListener,
    @JvmField val replyListener: OnMessageClickListener,
) : BaseRecyclerViewAdapter<ChatMessage>(*ChatItemViewType.values()) {

    /** The mate the room talks to; label rows mark their buttons for it. */
    @JvmField
    var index: Int? = null

    /** The same listener under the name the row click dispatchers read. */
    @JvmField
    val listener: ChatActionListener = actionListener

    /** What the chat screen does for a row of the list. */
    interface ChatActionListener {
        /** A link in a message, opened in the web view titled with the mate's name. */
        fun onTextAction(uri: String, chatBotName: String)
        /** A mate's picture: the mate's profile. */
        fun onItemAction(chatBot: ChatBot)
        /** Resend a failed message of one's own. */
        fun onLinkAction(reqId: String)
        /** A received picture or video, shown full screen. */
        fun onImageAction(url: String)
        /** Delete a failed message of one's own. */
        fun onFileAction(reqId: String)
        /** A received text, selected for copying. */
        fun onNameAction(receiveMessage: ChatMessage.ReceiveMessage, textView: TextView)
        /** A page opened in the web view with its title. */
        fun onPairAction(url: String, pageTitle: String)
        /** A long press on a message: the reaction and menu popup above it. */
        fun onViewAction(view: View, view2: View, _j: Long = 0L, sendBirdUserId: String = "", _z: Boolean = false)
        /** Reload the messages after a failed load. */
        fun onRefresh()
        /** Clear a pending system row. */
        fun onClear()
        /** A received picture tapped: shown full screen like [onImageAction]. */
        fun onImageClick(url: String, name: String) = onImageAction(url)
        /** One's own sent picture tapped: shown full screen from where it was sent. */
        fun onContentAction(content: String, contentUrl: String) = onImageAction(contentUrl)
    }

    /** A quick reply or card button was tapped. */
    interface OnMessageClickListener {
        fun onMessageClick(quickReplyUiModel: QuickReplyUiModel)
    }
}
