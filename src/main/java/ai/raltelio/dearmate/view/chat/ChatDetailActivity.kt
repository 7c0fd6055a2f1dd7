/*
 * Builds the chat screen on ChatBaseActivity. The view model is bound to the layout, and the
 * message list and the quick replies get their adapters. Each live behaviour (hint, input watcher,
 * counters, notice, plus menus, feedback dialog) runs as its own coroutine in the lifecycle scope,
 * so all of them stop with the activity. Popups and sheets are inflated lazily on first use and
 * bind the same view model. The menu buttons lead into handleMenuAction, which runs the app's own
 * actions here and sends the others through the view model. currentState and panelState are plain
 * fields that the pieces set and read to know what is open below the input.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.validation.dpToPx
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ActionListAdapter
import app.adapter.ChatMessageAdapter
import app.adapter.SelectListAdapter
import app.chat3.ChatBaseActivity
import app.databinding.ChatDetailBinding2
import app.databinding.ChatDetailBinding8
import app.model.ChatRoomDetailInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The chat with a mate: the channel's messages, the input with its send button, the room's menus
 * and notice. Opened for a mate (and the avatar the user chats as), or for a known channel url.
 * Its view model reads the extras "STATE_MATE_ID", "STATE_AVATAR_ID" and "STATE_URL".
 */
@AndroidEntryPoint
class ChatDetailActivity : ChatBaseActivity<ChatDetailBinding2, ChatDetailViewModel>() {

    /**
     * The JvmName keeps the property's getter from clashing with the getViewModel() override.
     */
    @get:JvmName("chatViewModel")
    val viewModel: ChatDetailViewModel by viewModels()

    override fun getViewModel(): ChatDetailViewModel = viewModel

    /** The bottom system-bar inset, the popups are placed above. */
    var popupYOffset: Int = 0

    /** The keyboard's height, kept once measured, so the extra panel can take its place. */
    var imeHeight: Int = 0

    /** 1 nothing open below the input, 2 the keyboard, 3 the extra (plus-menu) panel. */
    var currentState: Int = 1

    /** 1 the panel below the input is closed; touching the list closes it. */
    @JvmField
    var panelState: Int = 1

    fun setPanelState(state: Int) {
        panelState = state
    }

    /**
     * Reads the root view's current window insets. It is false while the view has no insets, for
     * example before it is attached.
     */
    val isImeVisible: Boolean
        get() = ViewCompat.getRootWindowInsets(binding.root)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    var editBottomSheet: DialogFragment? = null

    /** The popup of reply suggestions above the input. */
    val popupWindow: PopupWindow by lazy { PopupWindow(this) }

    /** The popup of the room's menus: a sheet over the chat. */
    val menuPopup: PopupWindow by lazy { PopupWindow(menuSheetView, MATCH_PARENT, MATCH_PARENT, true) }

    /** The sheet lists the room's menus from the view model; a chosen one goes to [ChatDetailNoticeListener]. */
    private val menuSheetView: View by lazy {
        DataBindingUtil.inflate<ChatDetailBinding8>(layoutInflater, R.layout.fragment_chat_menu, null, false).apply {
            lifecycleOwner = this@ChatDetailActivity
            setViewModel(this@ChatDetailActivity.viewModel)
            messageList.adapter = SelectListAdapter(ChatDetailNoticeListener(this@ChatDetailActivity))
        }.root
    }

    /**
     * Controls the sheet part (R.id.menu) of the menu popup; the first read inflates the sheet
     * view.
     */
    val popupMenuBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(menuSheetView.findViewById(R.id.menu)) }

    /** The popup of the emojis the user can send, above the input. */
    val emojiPopup: PopupWindow by lazy { PopupWindow(emojiSheetView, MATCH_PARENT, WRAP_CONTENT, true) }

    private val emojiSheetView: View by lazy { layoutInflater.inflate(R.layout.fragment_chat_emoji_menu, null) }

    /**
     * Controls the expandable emoji area (R.id.add_emojis) of the emoji popup; the first read
     * inflates it.
     */
    val emojiMoreBehavior: BottomSheetBehavior<View> by lazy { BottomSheetBehavior.from(emojiSheetView.findViewById(R.id.add_emojis)) }

    /**
     * Kept as a Lazy, not delegated, so callers can pass it on and load the drawable only when
     * they first read it.
     */
    val placeholderDrawable: Lazy<Drawable?> = lazy { ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_24) }

    /** The plus button while the extra panel is open (it closes it). */
    val activeIcon: Drawable? by lazy { ContextCompat.getDrawable(this, R.drawable.icon_20_close) }

    val inactiveIcon: Drawable? by lazy { ContextCompat.getDrawable(this, R.drawable.ic_plus_20) }

    /** Pictures picked in the gallery (the plus menu's photo) are sent to the chat. */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) lifecycleScope.launch(viewModel.errorHandler) { viewModel.sendImageMessages(uris) }
    }

    /** A file picked in the documents (the plus menu's file) is sent to the chat. */
    private val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) lifecycleScope.launch(viewModel.errorHandler) { app.chat3.SendFileCoroutine(viewModel, uri)(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The chat's rows, newest at the bottom; the quick replies run across above the input.
        binding.noticeList.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        // The quick-reply actions scroll horizontally, in their given order.
        binding.messageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val messageAdapter = ChatMessageAdapter(ChatDetailEventHandler(binding, this), ChatDetailMessageListener(this))
        binding.noticeList.adapter = messageAdapter
        binding.messageList.adapter = ActionListAdapter(OnMessageActionListener(this))
        binding.ibSend.setOnClickListener { SendMessageAction(this, binding).run() }
        // Hiding the notice is a state change, and the layout's bindings follow it.
        binding.tvDismissNotice.setOnClickListener { viewModel.updateState { copy(isVisibleNotice = false) } }
        // The plus button beside the input opens the panel of the room's plus menus, and closes it.
        binding.sendButton.setOnClickListener {
            // Pressing while the panel (state 3) is open closes it to state 1. The pager, the tabs
            // and the icon follow the same flag.
            val open = currentState != 3
            setState(if (open) 3 else 1)
            binding.viewPager.isVisible = open
            binding.tabLayout.isVisible = open
            binding.sendButton.setImageDrawable(if (open) activeIcon else inactiveIcon)
        }
        // The menu button beside the input opens the room's menu sheet; its feedback menu opens the feedback dialog.
        binding.ibMenu.setOnClickListener(app.chat3.ChatMenuClickListener(this, 1))
        // Each feedback event opens the dialog with the room's current maximum rating (0 before
        // the room's details arrive) and its feedback title.
        lifecycleScope.launch {
            viewModel.feedbackEvent.collect {
                val room = viewModel.state.value.chatRoomDetailInfo
                AlertFeedbackFragment.createFragment().apply {
                    arguments = bundleOf("EXTRA_LIMIT" to (room?.maxRating ?: 0), "EXTRA_DESCRIPTION" to room?.feedbackTitle)
                }.show(supportFragmentManager, AlertFeedbackFragment.tag)
            }
        }
        // The spacings are passed already converted to pixels for this display.
        lifecycleScope.launch { PlusMenusSetupJob(this@ChatDetailActivity, 16.dpToPx().toInt(), 8.dpToPx().toInt())() }

        lifecycleScope.launch { ChatHintBinder(this@ChatDetailActivity, binding).bind() }
        lifecycleScope.launch { ChatInputWatcherBinder(this@ChatDetailActivity, binding).bind() }
        lifecycleScope.launch { MessageCountBinder(this@ChatDetailActivity, binding).bind() }
        lifecycleScope.launch { CharCounterJob(this@ChatDetailActivity, binding)() }
        lifecycleScope.launch { UpdateNoticeCoroutine(this@ChatDetailActivity)() }
        // The mate's picture beside a text row opens the room's mate, known once the room's details come.
        lifecycleScope.launch { viewModel.state.collect { messageAdapter.index = it.chatRoomDetailInfo?.mateId } }
        // The compose part redraws from the view model's state; collectAsState ties it to the
        // composition.
        binding.composeView.setContent {
            val state by viewModel.state.collectAsState()
            ChatDetailScreenLambda(state.chatBot, this@ChatDetailActivity)()
        }
    }

    /** Which panel is open below the input (see [currentState]). */
    fun setState(state: Int) {
        currentState = state
    }

    /** Back from a screen that may have changed the room: its messages are loaded again when new. */
    fun loadMessageIfChanged() {
        viewModel.loadMessages(Long.MAX_VALUE)
    }

    /** The send button is on while the input holds text. */
    fun updateSendButton(text: String) {
        // isSelected switches the button's selected look; an empty input turns it off.
        binding.ibSend.isSelected = text.isNotEmpty()
    }

    fun showKeyboard() {
        // Focus comes first, so the keyboard attaches to the input when it is shown without flags.
        binding.messageInput.requestFocus()
        getSystemService(InputMethodManager::class.java)?.showSoftInput(binding.messageInput, 0)
    }

    /**
     * A menu of the room: the app's own actions run here (report the pressed message or have it
     * answered again, send a picture or a file), the others are sent to the chat bot under their label.
     */
    fun handleMenuAction(menu: ChatRoomDetailInfo.Menu, messageId: Long, text: String) {
        // Only APP_ACTION menus are matched against the app's own actions. For any other type the
        // subject is null and falls to else, so such a menu is sent to the bot even when its
        // action reads REPORT.
        when (menu.action.takeIf { menu.actionType == ChatRoomDetailInfo.ActionType.APP_ACTION }) {
            "REPORT" -> ReportBottomSheetFragment.newInstance(messageId).show(supportFragmentManager, ReportBottomSheetFragment.tag)
            "REGENERATE" -> {
                // The bot is the first channel member other than the signed-in user; if there is
                // none, an empty id is passed.
                val me = com.sendbird.android.SendbirdChat.currentUser?.userId
                val bot = viewModel.currentChannel.members.firstOrNull { it.userId != me }?.userId.orEmpty()
                val channelUrl = viewModel.state.value.channelUrl
                lifecycleScope.launch {
                    app.chat3.RegenerateMessageCoroutine(viewModel, channelUrl, messageId, bot, menu.action, viewModel.imageUseCase.puppyRepository).run()
                }
            }
            "IMAGE" -> imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            "FILE" -> filePicker.launch(arrayOf("*/*"))
            else -> viewModel.sendMenuAction(menu.label, menu.action)
        }
    }
    /**
     * A menu chosen from the list, with no pressed message: it passes message id 0 and an empty
     * text.
     */
    fun onMenuClick(item: ChatRoomDetailInfo.Menu) {
        handleMenuAction(item, 0L, "")
    }

    companion object {
        const val STATE_MATE_ID = "STATE_MATE_ID"
        const val STATE_AVATAR_ID = "STATE_AVATAR_ID"
        const val STATE_URL = "STATE_URL"

        /**
         * Carries no extras; start adds the mate and avatar ids.
         */
        fun createIntent(context: Context): Intent = Intent(context, ChatDetailActivity::class.java)

        /** Opens the chat with a mate, chatting as the given avatar (0 for the user's own profile). */
        @JvmStatic
        fun start(mateId: Int, context: Context, avatarId: Int) {
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            context.startActivity(
                createIntent(context)
                    .putExtra(STATE_MATE_ID, mateId)
                    .putExtra(STATE_AVATAR_ID, avatarId)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }

        /**
         * Same as start, under another name.
         */
        @JvmStatic
        fun open(mateId: Int, context: Context, avatarId: Int) = start(mateId, context, avatarId)

        /**
         * Same as start, under another name.
         */
        @JvmStatic
        fun launch(mateId: Int, context: Context, avatarId: Int) = start(mateId, context, avatarId)

        @JvmStatic
        fun isImeVisible(activity: ChatDetailActivity): Boolean = activity.isImeVisible

        @JvmStatic
        fun getBinding(activity: ChatDetailActivity): ChatDetailBinding2 = activity.binding

        /** Shows or hides the room's menu popup. */
        @JvmStatic
        fun setPopupVisible(activity: ChatDetailActivity, visible: Boolean) {
            // Shown under the menu button. The popup fills the window and is focusable, so it
            // takes touches until it is dismissed.
            if (visible) {
                activity.menuPopup.showAsDropDown(activity.binding.ibMenu)
            } else {
                activity.menuPopup.dismiss()
            }
        }
    }
}
