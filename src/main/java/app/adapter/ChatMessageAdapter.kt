/*
 * Builds chat rows through BaseRecyclerViewAdapter, with ChatItemViewType values as the view
 * types, then wires listeners onto each row in bindItem. createViewHolder gives card and letter
 * rows a nested ButtonListAdapter once per holder, each built with a forwarder that wraps this
 * adapter. Verse rows get a fresh nested VerseListAdapter on every bind, filling two text views
 * per line. ChatActionListener's two default methods both end in onTextAction, so an implementer
 * that handles onTextAction covers every picture tap unless it overrides them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ai.raltelio.dearmate.R
import app.chat4.ChatResponseModel.NextAction.N_VerseData.VerseSentence
import app.databinding.ComposeHostBinding2
import app.databinding.DetailContentBinding
import app.databinding.ListBinding
import app.databinding.RecyclerBinding
import app.databinding.TwoTextBinding
import app.chat4.ChatMessage
import app.chat4.QuickReplyUiModel
import app.databinding.IconTextBinding
import app.databinding.ImageRowBinding
import app.databinding.ImageTextBinding
import app.databinding.ItemCardBinding
import app.databinding.PlayerControlBinding
import app.databinding.ProfileBinding3
import app.databinding.ProfileHeaderBinding
import app.model.ChatBot
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ViewType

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

    /** A card's and a letter's button lists hand their taps to [replyListener]. */
    override fun createViewHolder(inflater: LayoutInflater, viewType: ViewType, parent: ViewGroup): BindingViewHolder<ChatMessage> =
        super.createViewHolder(inflater, viewType, parent).also { holder ->
            when (viewType) {
                // Button adapters are created here once per holder, not on each bind. The cast
                // assumes RECEIVE_CARD inflates a DetailContentBinding and throws
                // ClassCastException otherwise.
                ChatItemViewType.RECEIVE_CARD -> (holder.binding as DetailContentBinding).recyclerView.adapter = ButtonListAdapter(ClickForwarderA(this))
                // The same applies to letter rows, whose button list is RecyclerBinding's mTitle;
                // each row gets its own forwarder wrapping this adapter.
                ChatItemViewType.RECEIVE_LETTER -> (holder.binding as RecyclerBinding).mTitle.adapter = ButtonListAdapter(ClickForwarderB(this))
                else -> Unit
            }
        }

    /**
     * Binds the row, then gives its views their listeners: a received text or picture is long-pressed
     * for the reaction and menu popup, a picture or video opens full screen, the mate's picture opens
     * the mate, and a failed send of one's own is sent again (resend button) or deleted.
     */
    override fun bindItem(holder: BindingViewHolder<ChatMessage>, item: ChatMessage, position: Int) {
        // super.bindItem runs first. Every listener below is then rebuilt on each bind with this
        // item, so a recycled row never acts on the message it held before.
        super.bindItem(holder, item, position)
        // Each branch casts this to the binding its message's layout inflates. If a message type
        // and its layout do not match, the cast throws ClassCastException.
        val binding = holder.binding
        when (item) {
            is ChatMessage.ReceiveMessage -> with(binding as ProfileHeaderBinding) {
                avatarView.setOnClickListener(ItemActionClickListener(item, this@ChatMessageAdapter))
                bioView.setOnClickListener(SelectableTextClickListener(item, this@ChatMessageAdapter, position, binding))
                bioView.setOnLongClickListener(ItemPositionLongClickListener(this@ChatMessageAdapter, holder, binding, item, position, 1))
            }
            is ChatMessage.ReceiveBirdyImageMessage -> with(binding as ImageRowBinding) {
                imageTwo.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 7))
                imageOne.setOnLongClickListener(ItemPositionLongClickListener(this@ChatMessageAdapter, holder, binding, item, position, 0))
            }
            is ChatMessage.ReceiveImageMessage -> with(binding as ImageTextBinding) {
                secondaryImage.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 0))
                // Calls onImageClick, whose default forwards to onTextAction with the message's
                // name as the viewer label.
                primaryImage.setOnClickListener { actionListener.onImageClick(item.image, item.name) }
                primaryImage.setOnLongClickListener(ItemLongClickListener(this@ChatMessageAdapter, holder, binding, 1))
            }
            is ChatMessage.ReceiveVideoMessage -> with(binding as IconTextBinding) {
                rightIcon.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 2))
                leftIcon.setOnClickListener(ItemClickListener(this@ChatMessageAdapter, item, 2))
                leftIcon.setOnLongClickListener(ItemLongClickListener(this@ChatMessageAdapter, holder, binding, 0))
            }
            is ChatMessage.SendTextMessage -> with(binding as PlayerControlBinding) {
                nextButton.setOnClickListener(ItemClickListener(this@ChatMessageAdapter, item, 0))
                playButton.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 3))
            }
            is ChatMessage.SendImageMessage -> with(binding as ProfileBinding3) {
                avatarImage.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 8))
                moreButton.setOnClickListener(ItemClickListener(this@ChatMessageAdapter, item, 6))
                backButton.setOnClickListener(ItemActionClickListener(this@ChatMessageAdapter, item, 0))
            }
            is ChatMessage.SendVideoMessage -> with(binding as ItemCardBinding) {
                icon.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 1))
                secondButton.setOnClickListener(ItemClickListener(this@ChatMessageAdapter, item, 1))
                button.setOnClickListener(ItemActionClickListener(this@ChatMessageAdapter, item, 1))
            }
            is ChatMessage.ReceiveLetterMessage -> binding.root.setOnClickListener(ItemClickListener(item, this@ChatMessageAdapter))
            is ChatMessage.EmojiMessage -> binding.root.setOnClickListener(ItemClickListener(this@ChatMessageAdapter, item, 5))
            is ChatMessage.ReceiveCardMessage -> (binding as DetailContentBinding).secondImageView.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 5))
            is ChatMessage.ReceiveNVerseMessage -> with(binding as ListBinding) {
                // A new VerseListAdapter is set on every bind, so the nested list shows only this
                // message's verseList and nothing left over from a recycled row.
                listView.adapter = VerseListAdapter(item.verseList)
                iconView.setOnClickListener(ItemActionListener(this@ChatMessageAdapter, item, 4))
            }
            is ChatMessage.ReceiveSysNotiMessage -> (binding as ComposeHostBinding2).composeView.setContent { MessageComposable(item)() }
            else -> Unit
        }
    }

    /** The lines of a verse row: each line's first letter and its sentence. */
    private class VerseListAdapter(private val verses: List<VerseSentence>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * An empty verseList gives a nested list with no rows.
         */
        override fun getItemCount() = verses.size

        /**
         * Inflates through DataBindingUtil so the binding is stored on the root view and can be
         * found again in onBindViewHolder; the holder keeps nothing else.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            DataBindingUtil.inflate<TwoTextBinding>(LayoutInflater.from(parent.context), R.layout.item_n_line_acrostic_poem, parent, false).root,
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Views reach this method only from onCreateViewHolder above, whose DataBindingUtil
            // inflation attached the binding this lookup returns.
            val binding = DataBindingUtil.getBinding<TwoTextBinding>(holder.itemView)!!
            // position indexes verses directly, from 0 to getItemCount() - 1; a list of 3 verses
            // fills rows 0, 1 and 2.
            binding.firstText.text = verses[position].firstCharacter
            binding.secondText.text = verses[position].sentence
        }
    }

    /** What the chat screen does for a row of the list. */
    interface ChatActionListener {
        /** A picture, shown in the picture viewer marked with the mate's name. */
        fun onTextAction(uri: String, chatBotName: String)
        /** A mate's picture: the mate's profile. */
        fun onItemAction(chatBot: ChatBot)
        /** Resend a failed message of one's own. */
        fun onLinkAction(reqId: String)
        /** A video, played in the video viewer. */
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
        /** A received picture tapped: shown in the picture viewer, as [onTextAction] shows one. */
        fun onImageClick(url: String, name: String) = onTextAction(url, name)
        /** One's own sent picture tapped: shown in the picture viewer from where it was sent. */
        fun onContentAction(content: String, contentUrl: String) = onTextAction(contentUrl, "")
    }

    /** A quick reply or card button was tapped. */
    interface OnMessageClickListener {
        /**
         * Receives the QuickReplyUiModel behind the tapped button.
         */
        fun onMessageClick(quickReplyUiModel: QuickReplyUiModel)
    }
}
