/*
 * Routes taps from the chat message list to the right response. Each ChatMessageAdapter callback
 * either shows a dialog fragment on the activity's support fragment manager, opens another screen,
 * or launches a coroutine in the view model's scope. The constructor gives it two inputs: the
 * screen binding, which supplies the chat RecyclerView, and the activity, through which it reaches
 * the view model, its state and its popups. Long-pressing a message builds a ChatMenuPopup and
 * places it by hand from measured heights. A refresh opens the emoji menu popup at the bottom of
 * the screen.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.R
import app.adapter.ChatMessageAdapter
import app.adapter.ItemActionAdapter as EmojiMenuAdapter
import ai.raltelio.dearmate.view.common.WebviewActivity
import android.content.res.ColorStateList
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.validation.CoroutineUtils
import app.chat3.ChatMenuPopup
import app.chat3.DeleteMessageCoroutine
import app.chat3.ResendMessageCoroutine
import app.chat4.ChatMessage
import app.databinding.ChatDetailBinding2
import app.model.ChatBot
import app.model.ChatRoomDetailInfo
import app.util.showDialogIfAbsent
import app.util.CoroutineScopes
import app.video.ui.VideoDialogFragment
import data.ChatLauncher
import imagedialog.ImageDialogFragment
import kotlinx.coroutines.launch

class ChatDetailEventHandler(list: ChatDetailBinding2, chatDetailActivity: ChatDetailActivity) :
    ChatMessageAdapter.ChatActionListener {
    private var list: ChatDetailBinding2 =
        list
    private var chatDetailActivity: ChatDetailActivity =
        chatDetailActivity

    /**
     * Shows an ImageDialogFragment with the image path and bot name as arguments, using the
     * factory's tag so showDialogIfAbsent can check for a dialog already under that tag.
     */
    override fun onTextAction(uri: String, chatBotName: String) {
        val instance1 = ImageDialogFragment
        val instance: ImageDialogFragment = instance1.createFragment()
        val imagePath = uri
        val chatBotNames = chatBotName
        instance.setArguments(bundleOf(
            "EXTRA_IMAGE" to imagePath,
            "EXTRA_CHAT_BOT_NAME" to chatBotNames
        ))
        val dialogFragment: ImageDialogFragment = instance
        dialogFragment.showDialogIfAbsent(chatDetailActivity.getSupportFragmentManager(), instance1.tag)
    }

    /**
     * Does the same launch as ChatCompletionAction, but the bot is already non-null and typed, so
     * there is no subtype check.
     */
    override fun onItemAction(chatBot: ChatBot) {
        chatDetailActivity.viewModel.selectChatBot()
        val chatDetailActivity = this.chatDetailActivity
        val chatBot2 = chatBot
        val channelUrl = chatDetailActivity.viewModel.state.value.channelUrl
        ChatLauncher.openChatRoom(chatDetailActivity, chatBot2, channelUrl, 8)
    }

    /**
     * Runs the resend for the given request id on the view model's io dispatcher, so the UI thread
     * never waits on it.
     */
    override fun onLinkAction(reqId: String) {
        val viewModel = chatDetailActivity.viewModel
        CoroutineScopes.viewModelScope(viewModel).launch(
            viewModel.ioDispatcher,
            block = { ResendMessageCoroutine(viewModel, reqId).run() }
        )
    }

    override fun onImageAction(url: String) {
        val factory = VideoDialogFragment.FACTORY
        val instance: VideoDialogFragment = factory.createFragment()
        val dialogFragment: VideoDialogFragment = instance
        dialogFragment.setArguments(bundleOf("EXTRA_URL" to url))
        dialogFragment.showDialogIfAbsent(chatDetailActivity.getSupportFragmentManager(), factory.tag)
    }

    /**
     * The delete uses viewModel.errorHandler as its coroutine context, not the io dispatcher that
     * the resend path uses.
     */
    override fun onFileAction(reqId: String) {
        val viewModel = chatDetailActivity.viewModel
        CoroutineScopes.viewModelScope(viewModel).launch(
            viewModel.errorHandler,
            block = { DeleteMessageCoroutine(viewModel, reqId).run() }
        )
    }

    override fun onNameAction(receiveMessage: ChatMessage.ReceiveMessage, textView: TextView) {
    }

    /**
     * The URL goes through Uri.parse and back to a string before the web view opens. The slide
     * animation is set right after the launch so that it applies to this transition.
     */
    override fun onPairAction(url: String, pageTitle: String) {
        val chatDetailActivity = this.chatDetailActivity
        val webUrl = Uri.parse(url).toString()
        WebviewActivity.launch(chatDetailActivity, pageTitle, webUrl)
        this.chatDetailActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Hides the keyboard, then builds a reaction and reply popup for the pressed message. The
     * message id and sender id go into ReactionPickedLambda, and the message id goes into
     * EmojiSelectedLambda. The popup is shown only when the room has replies.
     */
    override fun onViewAction(view: View, view2: View, _j: Long, sendBirdUserId: String, _z: Boolean) {
        chatDetailActivity.hideKeyboard()
        val rvChat = this.list.rvChat
        // Pixel sizes are converted from 5 dp and 4 dp and passed to ChatMenuPopup.
        val popupWidthPx = CoroutineUtils.dpToPx(5).toInt()
        val popupHeightPx = CoroutineUtils.dpToPx(4).toInt()
        val chatMateNoticeSize = chatDetailActivity.viewModel.mateNoticesFlow.value.size
        val state = chatDetailActivity.viewModel.state
        val info = state.value.chatRoomDetailInfo
        // When the state has no room info, the popup gets an empty reply list and a default
        // ChatMenuModel. Because the reply list is then empty, nothing is shown.
        val chatReplies = info?.chatReplies ?: emptyList()
        val chatMenuModel = info?.chatMenusModel ?: ChatRoomDetailInfo.ChatMenuModel()
        val activity = chatDetailActivity

        val chatMenuPopup = ChatMenuPopup(
            activity,
            view2,
            view,
            rvChat,
            popupWidthPx,
            popupHeightPx,
            chatMateNoticeSize,
            chatMenuModel,
            chatReplies,
            _z,
            ReactionPickedLambda(activity, _j, sendBirdUserId),
            EmojiSelectedLambda(_j, activity),
            ReactionPopupTintLambda(activity, view2)
        )

        // Tints the pressed view while the popup is open. ReactionPopupTintLambda is the callback
        // that switches it to the dim colour.
        if (chatReplies.isNotEmpty()) {
            view2.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        chatDetailActivity,
                        R.color.keycolor01_40
                    )
                )
            )
            // Measure the popup view to get its height
            chatMenuPopup.getPopupView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The popup view must be measured before this line, or measuredHeight would still be
            // zero.
            val popupViewHeight = chatMenuPopup.getPopupView().measuredHeight

            // Extra vertical shift applied when the popup does not fit above the anchor
            val offset = popupViewHeight - chatMenuPopup.chatListView.measuredHeight / 2 - (ChatMenuPopup.combinePosition(
                chatMenuPopup.rootView,
                chatMenuPopup.anchorView
            ).y - chatMenuPopup.menuHeight - chatMenuPopup.chatListView.measuredHeight / 2)

            // The stored offset reduces to popupViewHeight − y + menuHeight, because the half list
            // heights cancel, where y is combinePosition's y for the anchor. For example, popup
            // 300, y 200 and menu 40 give an offset of 140.
            if (chatMenuPopup.isShowingBelow()) {
                // True when y − popupViewHeight − menuHeight ≥ 0. With the numbers above, 200 −
                // 300 − 40 = −140, so the value is false.
                val isEnoughSpaceBelow =
                    ChatMenuPopup.combinePosition(chatMenuPopup.rootView, chatMenuPopup.anchorView).y - popupViewHeight - chatMenuPopup.menuHeight >= 0
                chatMenuPopup.updateLayout(chatMenuPopup.isShowingBelow())
                // A negative y offset in showAsDropDown lifts the popup above the anchor's bottom
                // edge. When the check fails, adding the offset moves the popup down by that
                // shortfall (140 in the example).
                if (!isEnoughSpaceBelow) {
                    chatMenuPopup.popupWindow.showAsDropDown(
                        chatMenuPopup.anchorView,
                        chatMenuPopup.menuWidth,
                        (-chatMenuPopup.anchorView.measuredHeight) - chatMenuPopup.menuHeight * 2 - popupViewHeight + offset
                    )
                } else {
                    chatMenuPopup.popupWindow.showAsDropDown(
                        chatMenuPopup.anchorView,
                        chatMenuPopup.menuWidth,
                        (-chatMenuPopup.anchorView.measuredHeight) - chatMenuPopup.menuHeight * 2 - popupViewHeight
                    )
                }
            } else {
                chatMenuPopup.updateLayout(chatMenuPopup.isShowingBelow())
                // Compares the list's height with the anchor's bottom plus the popup and menu. If
                // the popup would run past the list, the y offset is chosen so that the popup's
                // bottom lines up with the list height.
                if (chatMenuPopup.chatListView.measuredHeight < chatMenuPopup.anchorView.measuredHeight + ChatMenuPopup.combinePosition(
                        chatMenuPopup.rootView,
                        chatMenuPopup.anchorView
                    ).y + popupViewHeight + chatMenuPopup.menuHeight
                ) {
                    chatMenuPopup.popupWindow.showAsDropDown(
                        chatMenuPopup.anchorView,
                        chatMenuPopup.menuWidth,
                        (-chatMenuPopup.anchorView.measuredHeight) - ChatMenuPopup.combinePosition(
                            chatMenuPopup.rootView,
                            chatMenuPopup.anchorView
                        ).y - popupViewHeight + chatMenuPopup.chatListView.measuredHeight
                    )
                } else {
                    // Otherwise the popup drops below the anchor, shifted down by one menu height.
                    chatMenuPopup.popupWindow.showAsDropDown(
                        chatMenuPopup.anchorView,
                        chatMenuPopup.menuWidth,
                        chatMenuPopup.menuHeight
                    )
                }
            }
        }
    }

    /**
     * Opens the emoji menu only while the state marks a user action as active and the popup is not
     * already showing, so a repeat call does nothing.
     */
    override fun onRefresh() {
        if (chatDetailActivity.viewModel.state.value.isUserActionActive && !chatDetailActivity.emojiPopup.isShowing()) {
            val view = chatDetailActivity.emojiPopup.getContentView()
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_emoji)
            // The !! and the cast assume the popup's content has rv_emoji backed by an
            // ItemActionAdapter. Otherwise this line throws.
            val adapter = recyclerView!!.getAdapter() as EmojiMenuAdapter
            val activity = chatDetailActivity
            adapter.listener = ReportMenuItemListener(activity)
            // The state is set before the popup appears.
            chatDetailActivity.setState(1)
            // The popup is pinned to the bottom with a y offset equal to the bottom layout's
            // height plus popupYOffset, so it sits above that bar.
            chatDetailActivity.emojiPopup.showAtLocation(
                (chatDetailActivity.viewDataBinding as ChatDetailBinding2).layoutBottom,
                Gravity.BOTTOM,
                0,
                (chatDetailActivity.viewDataBinding as ChatDetailBinding2).layoutBottom.getHeight() + chatDetailActivity.popupYOffset
            )
            chatDetailActivity.emojiMoreBehavior.setState(3)
        }
    }

    override fun onClear() {
        throw NullPointerException()
    }
}
