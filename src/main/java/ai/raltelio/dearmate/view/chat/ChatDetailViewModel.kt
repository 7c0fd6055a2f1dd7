/*
 * Runs the chat room screen for a mate or chatbot over Sendbird. It finds the room's channel URL,
 * either from a saved mate id through getChannelUrlUseCase or from the saved STATE_URL, then loads
 * that channel and the room's detail info, and opens a MessageCollection whose handler feeds the
 * state. Messages live in ChatState as two lists: confirmed messages, kept newest first and
 * matched by messageId, and pending sends, matched by requestId. Observers in init re-render the
 * chat rows whenever either list changes outside loading, and forward menus, quick replies and
 * emojis to their own flows. currentChannel must be set, through onChannelChangedInternal, before
 * messages are loaded, sent or marked read.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.compose.ChatActionType
import app.model.Action
import app.model.Avatar
import app.model.ChatBot
import app.model.ChatRoomDetailInfo
import app.model.Emoji
import app.model.Mate
import app.model.Mate as Mate2
import app.model.User2
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import data.ProfileCache as ChatBotCache
import app.repository.holder.ChatRepositoryHolder
import app.repository.holder.PuppyRepositoryHolder
import app.repository.holder.SettingsRepositoryHolder
import chat.ChatRoomDetailUseCase
import chat.ChatUseCase
import chat.CreateChatbotChannelUseCase
import chat.interactor.EmojiUseCaseDependencies
import chat.GetChannelUrlUseCase
import chat.interactor.ReportUseCaseDependencies
import app.chat4.ChatRequestModel
import app.chat4.ChatResponseModel
import chatmodel.EmojiItem
import app.chat4.MateMenuUiModel
import chatmodel.MessageHistory
import app.model2.UserData as QuestionUser
import app.chat4.QuickReply
import app.model3.Messages
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import app.channel.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import app.alert.BaseMessage
import app.alert.SendingStatus
import com.sendbird.android.params.MessageCollectionCreateParams
import app.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import app.di.DependencyHolder
import app.di.UploadAndGetFileInfoUseCase
import java.util.Timer
import java.util.TimerTask
import app.chat4.QuickReplyUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.logging.Logger
import app.chat4.ChatMessage as ChatItem
import app.chat.mapper.MessageConverter
import app.mate.usecase2.ChatBotUseCase
import app.mate.usecase2.GetMateUseCase
import app.mate.usecase2.MateRepositoryBridge
import app.mate.usecase2.ReadMateNoticeUseCase
import app.mate.usecase2.UpdateMateFeedbackUseCase
import app.chat2.ChatService
import provider.ConnectionObserver
import app.platform.FontProvider
import app.task.ForegroundTracker as ActivityTracker
import app.domain.user.FetchUserUseCase as GetUserUseCase

/**
 * State is a ChatState held by BaseViewModel, seeded from getInitialState and changed here through
 * setState, which calls updateState. Several constructor dependencies are public vals, so the
 * screen's other pieces can call them directly.
 */
class ChatDetailViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: GetUserUseCase,
    val resourceProvider: FontProvider,
    val fileUseCase: UploadAndGetFileInfoUseCase,
    val imageUseCase: DependencyHolder,
    val getChannelInfoUseCase: PuppyRepositoryHolder,
    val setChannelInfoUseCase: SettingsRepositoryHolder,
    val deleteChannelInfoUseCase: ChatRepositoryHolder,
    val gson: Gson,
    getMateUseCase: GetMateUseCase,
    getMateNoticesUseCase: MateRepositoryBridge,
    val readMateNoticeUseCase: ReadMateNoticeUseCase,
    val feedbackUseCase: UpdateMateFeedbackUseCase,
    val sendBirdProvider: ChatService,
    val setChatReportUseCase: ReportUseCaseDependencies,
    private val setChatEmojiUseCase: EmojiUseCaseDependencies,
    createChatbotChannel: CreateChatbotChannelUseCase,
    private val getChatRoomDetailInfoUseCase: ChatRoomDetailUseCase,
    private val chatUseCase: ChatUseCase,
    private val getChannelUrlUseCase: GetChannelUrlUseCase,
    val chatBotUseCase: ChatBotUseCase,
) : BaseViewModel<ChatDetailViewModel.ChatState>(stateHandle) {

    /**
     * Rises by 1000 on each timer tick. It returns to 0 when a timer starts or stops, or when
     * updateSendButton sees a message from the other side. It is compared with maxElapsedMillis.
     */
    private var elapsedMillis: Long = 0
    /**
     * At most one timer is kept here, because startTimer and updateSendButton cancel the old one
     * before replacing or dropping it.
     */
    private var timer: Timer? = null

    /**
     * Assigned only in loadMessages. onHugeGapDetected, sendFileMessages, loadMessages and
     * onCleared check isInitialized first. refreshMessages does not check, so it must only run
     * after a load.
     */
    lateinit var messageCollection: MessageCollection

    /**
     * Set by onChannelChangedInternal. loadMessages, markChannelRead, setPushTriggerOption,
     * sendReaction and the send methods read it, so a channel must be loaded before any of them
     * run.
     */
    lateinit var currentChannel: GroupChannel
    /**
     * Written by selectChatBot together with currentMateId.
     */
    private var currentChannelUrl: String? = null

    /**
     * Set by selectChatBot, and only when the cache lookup returns a Mate.
     */
    private var selectedMate: Mate? = null

    /**
     * Any uncaught exception in a coroutine launched with this handler only turns the loading flag
     * off. The handler does nothing else with the exception.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> onLoadingChanged(false) }

    /**
     * Both ids are read once from the saved state. A non-null mateId sends init down the
     * channel-URL lookup path instead of the STATE_URL flow.
     */
    private val mateId: Int? = stateHandle["STATE_MATE_ID"]
    private val avatarId: Int? = stateHandle["STATE_AVATAR_ID"]

    private val _isFeedbackVisible = MutableStateFlow(false)
    val isFeedbackVisible = _isFeedbackVisible.asStateFlow()

    /**
     * renderMessages writes this list in this class. mateNoticesChannel exposes the same flow as
     * writable.
     */
    private val _messageItems = MutableStateFlow<List<ChatItem>>(emptyList())
    val messageItems = _messageItems.asStateFlow()

    private val _menus = MutableStateFlow<List<MateMenuUiModel>>(emptyList())
    @JvmField
    val menus = _menus.asStateFlow()

    /**
     * True when the room detail info lists at least one subscription, whatever its mate id.
     */
    private val hasHistoryFlow = MutableStateFlow(false)
    val hasHistory = hasHistoryFlow.asStateFlow()

    private val _emojis = MutableStateFlow<List<EmojiItem>>(emptyList())
    @JvmField
    val emojis = _emojis.asStateFlow()

    private val _quickReplies = MutableStateFlow<List<QuickReply>>(emptyList())
    val quickReplies = _quickReplies.asStateFlow()

    /** The quick replies as rows of the reply list, with the contexts of the reply they answer. */
    @JvmField
    val messagesFlow: StateFlow<List<QuickReplyUiModel>> = _quickReplies
        .map { replies ->
            val contexts = state.value.lastResponse?.contexts.orEmpty()
            // The contexts are read from state when the replies change, not observed as a flow.
            // They match the new replies because the lastResponse observer in init emits the
            // buttons only after the state already holds that response. Equal reply lists are not
            // re-emitted by the StateFlow, so they do not re-map.
            replies.map { QuickReplyUiModel(it.label, it.action, it.userReturnText, contexts, it.extra, it.version) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The chat's rows, under the names the screen's binding and pieces read them. */
    @JvmField
    val mateNoticesChannel: MutableStateFlow<List<ChatItem>> = _messageItems

    /**
     * Read-only view of the same MutableStateFlow that mateNoticesChannel exposes, so writes made
     * through that handle show here too.
     */
    @JvmField
    val mateNoticesFlow: StateFlow<List<ChatItem>> = messageItems

    /** Where the pieces run their network and chat calls. */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * These shared flows have no replay or buffer. A value emitted while nothing collects is not
     * delivered to collectors that arrive later, and the same holds for the other event flows in
     * this class.
     */
    private val _noticeEvent = MutableSharedFlow<String>()
    val noticeEvent = _noticeEvent.asSharedFlow()

    /**
     * onNoticeClick emits true here for the menu action that opens feedback.
     */
    private val _feedbackEvent = MutableSharedFlow<Boolean>()
    val feedbackEvent = _feedbackEvent.asSharedFlow()

    private val _chatBotsEvent = MutableSharedFlow<List<ChatBot>>()
    val chatBotsEvent = _chatBotsEvent.asSharedFlow()

    private val _mateNoticesEvent = MutableSharedFlow<List<Mate>>()
    val mateNoticesEvent = _mateNoticesEvent.asSharedFlow()

    /** Emitted when the user's feedback on the chat has been sent. */
    val feedbackSentEvent = MutableSharedFlow<Unit>()

    private val _errorEvent = MutableSharedFlow<String>()
    val errorEvent = _errorEvent.asSharedFlow()

    /**
     * 30 * 1000 gives 30000 ms. At one tick per 1000 ms, the reply timer stops after 30 ticks.
     */
    private val maxElapsedMillis = 30 * 1000L

    /**
     * Attached to every collection that loadMessages creates. Each callback branches on the
     * sending status in the SDK's MessageContext.
     */
    private val messageHandler = object : MessageCollectionHandler {
        override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
            onChannelChangedInternal(channel)
        }

        override fun onMessagesUpdated(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>,
        ) {
            // Succeeded updates go through mergeReceivedMessages, which moves matching pending
            // sends into the confirmed list or replaces confirmed copies. The other statuses only
            // touch the pending list.
            when (context.messagesSendingStatus) {
                SendingStatus.SUCCEEDED -> mergeReceivedMessages(messages)
                // Pending and failed updates replace the pending copy with the same requestId
                // where it stands, so its new status shows without the message moving. Updated
                // messages that are not already pending are not added.
                SendingStatus.PENDING -> setState {
                    copy(pendingMessage = Messages(pendingMessage.messages.map { old ->
                        messages.firstOrNull { it.requestId == old.requestId } ?: old
                    }))
                }
                SendingStatus.FAILED -> setState {
                    copy(pendingMessage = Messages(pendingMessage.messages.map { old ->
                        messages.firstOrNull { it.requestId == old.requestId } ?: old
                    }))
                }
                // A canceled send is removed from the pending list by requestId.
                SendingStatus.CANCELED -> setState {
                    copy(pendingMessage = Messages(pendingMessage.messages.filterNot { old ->
                        messages.any { it.requestId == old.requestId }
                    }))
                }
                else -> Unit
            }
        }

        override fun onMessagesDeleted(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>,
        ) {
            when (context.messagesSendingStatus) {
                SendingStatus.SUCCEEDED -> {
                    // Confirmed deletions are removed by messageId. updateSendButton then looks
                    // again at the newest confirmed message, which may have changed.
                    setState {
                        copy(baseMessage = Messages(baseMessage.messages.filterNot { old ->
                            messages.any { it.messageId == old.messageId }
                        }))
                    }
                    updateSendButton()
                }
                // A failed send that is deleted is removed from the pending list by requestId.
                SendingStatus.FAILED -> setState {
                    copy(pendingMessage = Messages(pendingMessage.messages.filterNot { old ->
                        messages.any { it.requestId == old.requestId }
                    }))
                }
                else -> Unit
            }
        }

        // When the SDK reports a gap it cannot fill, the collection is rebuilt from its own
        // starting point. loadMessages disposes the old collection first.
        override fun onHugeGapDetected() {
            Logger.d("Huge")
            if (!this@ChatDetailViewModel::messageCollection.isInitialized) return
            loadMessages(messageCollection.startingPoint)
        }

        // The locally kept info for that channel URL is deleted. A failure here only clears
        // loading through the exception handler.
        override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
            viewModelScope.launch(exceptionHandler) { deleteChannelInfoUseCase(channelUrl) }
        }

        override fun onMessagesAdded(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>,
        ) {
            when (context.messagesSendingStatus) {
                // New confirmed messages are put in front of the list. The channel is marked read
                // only when a tracked activity exists and is the chat screen.
                SendingStatus.SUCCEEDED -> {
                    applyFilteredMessages(messages)
                    // With no tracked current activity, the read marking is skipped.
                    val activity = ActivityTracker.currentActivity() ?: return
                    // Messages count as read only while the chat screen is in front
                    if (activity is ChatDetailActivity) {
                        markChannelRead()
                    }
                }
                SendingStatus.PENDING -> setState {
                    // New messages come first, and distinctBy keeps the first copy for each
                    // requestId, so a fresher copy wins. Example: pending [A(r1)] and added
                    // [A'(r1), B(r2)] give [A', B, A], which becomes [A', B].
                    copy(pendingMessage = Messages((messages + pendingMessage.messages).distinctBy { it.requestId }))
                }
                else -> Unit
            }
        }
    }

    /**
     * Stays -1 until selectChatBot finds a mate id in the room detail info.
     */
    private var currentMateId: Int = -1

    /**
     * Built once with the same Gson that encodes outgoing request data.
     */
    private val messageMapper: MessageConverter = MessageConverter(gson)

    private val uiState get() = state

    private fun setState(reducer: State.() -> State) = updateState(reducer)

    override fun getInitialState(): State = initialState

    init {
        // Gives the current and later values saved under STATE_URL. It is only used when no mate
        // id was saved.
        val channelUrlFlow = stateHandle.getStateFlow<String?>("STATE_URL", null)
        if (mateId != null) {
            // The URL comes from the use case, with avatarId defaulting to 0. loadChannelMembers
            // and loadChatRoomDetailInfo each launch their own coroutine, so this block, and its
            // finally, finish without waiting for them.
            viewModelScope.launch {
                try {
                    onLoadingChanged(true)
                    val channelUrl = getChannelUrlUseCase(mateId, avatarId ?: 0, null)
                    setState { copy(channelUrl = channelUrl) }
                    loadChannelMembers(channelUrl)
                    loadChatRoomDetailInfo(channelUrl)
                } catch (e: Exception) {
                    // A failed channel lookup only ends the loading state
                } finally {
                    onLoadingChanged(false)
                }
            }
        } else {
            // Each non-null URL sets channelUrl and loads that channel and its detail info. A
            // StateFlow does not repeat an equal value, so saving the same URL again does not
            // reload.
            channelUrlFlow
                .filterNotNull()
                .onEach { channelUrl ->
                    setState { copy(channelUrl = channelUrl) }
                    loadChannelMembers(channelUrl)
                    loadChatRoomDetailInfo(channelUrl)
                }
                .launchIn(viewModelScope)
        }

        // The chat bot list is fetched on IO only when the shared cache is empty. selectChatBot
        // then runs on viewModelScope. If the room detail info has not arrived by then, it finds
        // no mate id and changes nothing.
        if (ChatBotCache.chatBotsFlow.value.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                val chatBots = chatBotUseCase(null)
                ChatBotCache.update(chatBots)
                viewModelScope.launch { selectChatBot() }
            }
        }
        // The emoji list is loaded once. Through state it feeds both the emoji observer below and
        // the message converter.
        viewModelScope.launch(exceptionHandler) {
            val emojis = chatUseCase()
            setState { copy(emojis = emojis) }
        }
        // Marks the current notice read only if the state carries a notice id. With none, the
        // coroutine just ends.
        viewModelScope.launch {
            readMateNoticeUseCase(uiState.value.notice_currentId ?: return@launch)
        }

        // Each non-null user is folded into the state by ChatDetailStateReducer; null users are
        // skipped.
        fetchUserUseCase()
            .onEach { user -> if (user != null) setState(ChatDetailStateReducer(user, this@ChatDetailViewModel)) }
            .launchIn(viewModelScope)

        // Only the two message lists are compared, so changes to other fields do not re-render.
        // The loading filter comes first. Example: if both lists change while isLoading is true,
        // nothing renders; the first non-loading state then differs from the last one that passed,
        // and renderMessages runs once.
        uiState
            .filter { !it.isLoading }
            .distinctUntilChanged { old, new ->
                old.baseMessage == new.baseMessage && old.pendingMessage == new.pendingMessage
            }
            .onEach { renderMessages() }
            .launchIn(viewModelScope)

        // A null label or action becomes an empty string. Because empty menu lists are filtered
        // out, _menus keeps its last non-empty value when the menu list is cleared.
        uiState
            .distinctUntilChangedBy { it.menuList }
            .filter { it.menuList.isNotEmpty() }
            .onEach { state ->
                _menus.emit(state.menuList.map { MateMenuUiModel(it.label ?: "", it.action.orEmpty()) })
            }
            .launchIn(viewModelScope)

        // Each new non-null lastResponse sends its buttons to _quickReplies, which messagesFlow
        // maps into rows.
        uiState
            .distinctUntilChangedBy { it.lastResponse }
            .filter { it.lastResponse != null }
            .onEach { state ->
                val nickname = state.userNickname
                val response = state.lastResponse!!
                val replies = response.content.buttons
                _quickReplies.emit(replies)
            }
            .launchIn(viewModelScope)

        // The first two emojis are left out. Example: five emojis give three items, and a list of
        // two or fewer gives none.
        uiState
            .distinctUntilChangedBy { it.emojis }
            .onEach { state ->
                _emojis.emit(state.emojis.drop(2).map { EmojiItem(it.imageUrl, it.key) })
            }
            .launchIn(viewModelScope)
    }

    private val _isChatEnabled = MutableStateFlow(true)
    val isChatEnabled = _isChatEnabled.asStateFlow()

    /** Whether the room's chat is on, under the names the screen's pieces use. */
    val chatEnabledChannel: MutableStateFlow<Boolean> get() = _isChatEnabled

    val chatEnabledFlow: StateFlow<Boolean> get() = isChatEnabled

    /** A page a quick reply opens (its url and title, as JSON), for the screen to show. */
    val noticeChannel: MutableSharedFlow<String> get() = _noticeEvent

    /** Sent once the user's feedback or report has gone out. */
    val feedbackChannel: MutableSharedFlow<Unit> get() = feedbackSentEvent

    /** A quick reply whose action the screen runs itself (a page, a settings sheet). */
    val quickChannel = MutableSharedFlow<QuickReplyUiModel>()

    val quickFlow = quickChannel.asSharedFlow()

    /** A quick reply asked for the user guide; the screen opens it. */
    val menuChannel = MutableSharedFlow<Unit>()

    /**
     * Public entry to the same handling the collection's onChannelUpdated callback uses.
     */
    fun onChannelChanged(channel: GroupChannel) = onChannelChangedInternal(channel)

    /**
     * The room's push notifications on (every message) or off; the chat's toggle takes the new
     * value once the chat service has set it.
     */
    fun setPushTriggerOption(pushOn: Boolean) {
        // pushOn chooses between the ALL and OFF trigger options.
        val option = if (pushOn) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF
        currentChannel.setMyPushTriggerOption(option, app.chat3.SetFlagCallback(this, pushOn))
    }

    /** Reactions go through the emoji use case, under the name the screen's pieces use. */
    val setReactionUseCase: EmojiUseCaseDependencies get() = setChatEmojiUseCase

    /** Confirmed copies of messages already shown (a new reaction) replace them. */
    fun updateMessage(messages: List<BaseMessage>) = mergeReceivedMessages(messages)

    /** A menu of the room chosen in the menu sheet: feedback opens its dialog, the others are sent under their label. */
    fun onNoticeClick(menu: MateMenuUiModel) {
        // Any other menu runs MenuActionCoroutine under the exception handler, so a failure there
        // only clears loading.
        if (menu.actionType == ChatActionType.code(4)) viewModelScope.launch { _feedbackEvent.emit(true) }
        else viewModelScope.launch(exceptionHandler) { app.chat3.MenuActionCoroutine(this@ChatDetailViewModel, menu).run() }
    }

    /**
     * Messages whose customType is EMOTION are dropped. The rest are put in front of the confirmed
     * list in the order given. Example: confirmed [m3, m2] plus added [m4] gives [m4, m3, m2].
     */
    fun applyFilteredMessages(messages: List<BaseMessage>) {
        val filtered = messages.filterNot { it.customType == "EMOTION" }
        setState { copy(baseMessage = Messages(filtered + baseMessage.messages)) }
        updateSendButton()
    }

    private fun applyFilteredRecentMessages(messages: List<BaseMessage>) {
        // Example: createdAt 100, 300, 200 become 300, 200, 100, so index 0 is the newest, as
        // updateSendButton and renderMessages expect.
        val filtered = messages.filterNot { it.customType == "EMOTION" }.sortedByDescending { it.createdAt }
        // Replaces the whole confirmed list (the collection gives it oldest first), unlike applyFilteredMessages, which prepends.
        setState { copy(baseMessage = Messages(filtered)) }
    }

    /**
     * The text goes out as is. The data field carries createParams for ChatActionType.value(3), an
     * action with an empty data map.
     */
    fun createPlainMessageParams(text: String): UserMessageCreateParams {
        val params = UserMessageCreateParams(text)
        params.data = gson.toJson(createParams(ChatActionType.value(3)))
        return params
    }

    fun createMenuMessageParams(
        text: String,
        history: ArrayList<MessageHistory>,
    ): UserMessageCreateParams {
        // The text is trimmed, and the history list goes into the request body unchanged.
        val params = UserMessageCreateParams(text.trim())
        val action = ChatRequestModel.ActionPayload(action = ChatActionType.value(11), data = emptyMap())
        params.data = gson.toJson(ChatRequestModel(messageHistory = history, action = action))
        return params
    }

    fun createHistoryMessageParams(
        text: String,
        history: ArrayList<MessageHistory>,
    ): UserMessageCreateParams {
        val params = UserMessageCreateParams(text.trim())
        // The new word is numbered one past the current history and placed first. Example: a
        // history of 2 entries gives the new entry sequence 3, at the head of 3 entries.
        val sequence = history.size + 1
        val updatedHistory = listOf(MessageHistory.WordChain(sequence = sequence, word = text)) + history
        val action = ChatRequestModel.ActionPayload(action = ChatActionType.value(10), data = emptyMap())
        val model = ChatRequestModel(messageHistory = updatedHistory, action = action)
        params.data = gson.toJson(model)
        return params
    }

    /** A verse-composition turn: the text, with the bot's contexts handed back as they came. */
    fun createMenuMessageParams(text: String, contexts: List<app.chat4.ChatContext>): UserMessageCreateParams {
        val params = UserMessageCreateParams(text.trim())
        val action = ChatRequestModel.ActionPayload(action = ChatActionType.value(11), data = emptyMap())
        params.data = gson.toJson(ChatRequestModel(contexts = contexts, action = action))
        return params
    }

    /** A word-chain turn: the new word, with the bot's contexts (the chain so far) handed back. */
    fun createHistoryMessageParams(text: String, contexts: List<app.chat4.ChatContext>): UserMessageCreateParams {
        val params = UserMessageCreateParams(text.trim())
        val action = ChatRequestModel.ActionPayload(action = ChatActionType.value(10), data = emptyMap())
        // Unlike the list overload above, the new word is not added to the request body. Only the
        // message text carries it.
        params.data = gson.toJson(ChatRequestModel(contexts = contexts, action = action))
        return params
    }

    /**
     * Clears the draft text. The collection is rebuilt from the newest message only when it
     * reports newer messages to fetch.
     */
    fun refreshMessages() {
        setState { copy(userMessage = "") }
        if (messageCollection.hasNext) {
            loadMessages(Long.MAX_VALUE)
        }
    }

    fun markChannelRead() {
        // The completion callback is empty, so the outcome of the read marking is not acted on.
        currentChannel.markAsRead { }
    }

    internal suspend fun renderMessages() {
        val state = uiState.value
        // Pending messages, sorted newest first, are placed before the confirmed list, and the
        // first item stands for the latest message in the checks below.
        val messages = state.pendingMessage.messages
            .sortedWith(compareByDescending<BaseMessage> { it.createdAt }) + state.baseMessage.messages
        // Non-null when the latest message's sender matches a cached bot's sendbird id.
        // updateReplyState then clears the waiting flag.
        val chatBotId = ChatBotCache.chatBots.firstOrNull {
            (it as ChatBot.BasicChatBot).sendbirdId == messages.firstOrNull()?.sender?.userId
        }?.id
        // Reply waiting is only tracked while user actions are allowed, which
        // onChannelChangedInternal ties to the channel not being frozen.
        if (state.isUserActionActive) {
            updateReplyState(messages.firstOrNull()?.createdAt, chatBotId, elapsedMillis, maxElapsedMillis)
        }
        val avatar = state.avatar
        val userName: String
        val userProfileImageUrl: String
        // Without an avatar, the user's nickname and profile image are shown, with an empty string
        // when there is no image. With one, the avatar's name and image replace them.
        if (avatar == null) {
            userName = state.userNickname
            userProfileImageUrl = state.userProfileImage ?: ""
        } else {
            userName = avatar.name
            userProfileImageUrl = avatar.imageUrl
        }
        // An empty map is used until the room detail info has loaded.
        val emojiCounts = state.chatRoomDetailInfo?.emojiCounts ?: HashMap()
        val channelUrl = uiState.value.channelUrl
        _messageItems.emit(
            messageMapper.convert(
                messages = messages,
                userName = userName,
                userProfileImageUrl = userProfileImageUrl,
                emojis = state.emojis,
                emojiCounts = emojiCounts,
                channelUrl = channelUrl,
            )
        )

        // Quick replies are hidden on every render and only shown again below. Only confirmed
        // messages count here, so a pending send does not affect them.
        setState { copy(isVisibleQuick = false) }
        // With no signed-in Sendbird user or no confirmed message, rendering stops with quick
        // replies hidden.
        val currentUser = SendbirdChat.currentUser ?: return
        val lastMessage = uiState.value.baseMessage.messages.firstOrNull() ?: return
        Logger.d("${lastMessage.messageId} ${lastMessage.message}")
        // Quick replies only follow a message from the other side
        if (lastMessage.sender?.userId != currentUser.userId) {
            // Message data that is not valid ChatResponseModel JSON gives null here, and no quick
            // replies are offered.
            val response = runCatching {
                gson.fromJson(lastMessage.data, ChatResponseModel::class.java)
            }.getOrNull()
            if (response != null && response.content.buttons.isNotEmpty()) {
                val isActive = uiState.value.isUserActionActive
                // The response is stored even when user actions are off, but then isVisibleQuick
                // stays false. This state change leaves both message lists alone, so the render
                // observer does not fire again.
                setState { copy(lastResponse = response, isVisibleQuick = isActive) }
            }
        }
    }

    fun setFeedbackVisible(visible: Boolean) {
        // Writes isVisibleNotice only.
        setState { copy(isVisibleNotice = visible) }
    }

    private fun onChannelChangedInternal(channel: GroupChannel) {
        currentChannel = channel
        // A frozen channel turns user actions off, which also hides quick replies and stops
        // reply-wait tracking in renderMessages.
        val isEnabled = !currentChannel.isFrozen
        setState { copy(isUserActionActive = isEnabled) }
        // Stores the channel URL with the state's timestamp and draft text. A failure only clears
        // loading.
        viewModelScope.launch(exceptionHandler) { setChannelInfoUseCase(currentChannel.url, uiState.value.timeStamp, uiState.value.userMessage) }
        // Only bots of category 0 take their title from the channel. The first member other than
        // the signed-in user gives it, and the old title stays if there is none. A null chatBot
        // skips this.
        if (uiState.value.chatBot?.category == 0) {
            val otherMember = currentChannel.members.firstOrNull {
                it.userId != SendbirdChat.currentUser?.userId
            }
            setState { copy(title = otherMember?.nickname ?: title) }
        }
    }

    /**
     * For each incoming message, a pending send with the same requestId is removed and the message
     * goes to the front of the confirmed list. Otherwise, a confirmed copy with the same messageId
     * is replaced in place, and anything else is ignored. Example: pending [p(r7)], confirmed
     * [a(id5)] and incoming [m(r7), a'(id5)] give pending [] and confirmed [m, a'].
     */
    private fun mergeReceivedMessages(messages: List<BaseMessage>) {
        val pendingList = ArrayList<BaseMessage>()
        pendingList.addAll(uiState.value.pendingMessage.messages)
        val baseList = ArrayList<BaseMessage>()
        baseList.addAll(uiState.value.baseMessage.messages)
        for (message in messages) {
            val pendingIndex = pendingList.indexOfFirst { it.requestId == message.requestId }
            if (pendingIndex > -1) {
                baseList.add(0, message)
                pendingList.removeAt(pendingIndex)
            } else {
                val baseIndex = baseList.indexOfFirst { it.messageId == message.messageId }
                if (baseIndex > -1) {
                    baseList[baseIndex] = message
                }
            }
        }
        // Both lists change in one setState, so the render observer sees a single change.
        setState { copy(pendingMessage = Messages(pendingList), baseMessage = Messages(baseList)) }
        updateSendButton()
    }

    /**
     * Only a newest confirmed message from someone other than the user stops the timer and clears
     * the waiting flag. An empty list, or the user's own message, leaves both as they are.
     */
    fun updateSendButton() {
        val lastMessage = uiState.value.baseMessage.messages.firstOrNull()
        val userSendbirdId = uiState.value.userSendbirdId
        if (lastMessage != null && lastMessage.sender?.userId != userSendbirdId) {
            elapsedMillis = 0
            timer?.cancel()
            timer = null
            setState { copy(isWaitingChat = false) }
        }
    }

    fun loadMessages(startingPoint: Long) {
        if (this::messageCollection.isInitialized) {
            messageCollection.dispose()
        }
        onLoadingChanged(true)
        // Up to 30 messages before and 30 after the starting point, with reactions included.
        // Long.MAX_VALUE, as the other callers pass, places the point after every message, so the
        // page is the latest 30.
        val params = MessageListParams().apply {
            reverse = false
            previousResultSize = 30
            nextResultSize = 30
            messagePayloadFilter = MessagePayloadFilter().apply { includeReactions = true }
        }
        val collection = SendbirdChat.createMessageCollection(
            MessageCollectionCreateParams(currentChannel, params).apply {
                this.startingPoint = startingPoint
                messageCollectionHandler = messageHandler
            }
        )
        // The cached list arrives first and the API list then replaces it. Both replace the whole
        // confirmed list, and a null list with an error is ignored.
        collection.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            object : MessageCollectionInitHandler {
                override fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?) {
                    if (cachedList == null) return
                    applyFilteredRecentMessages(cachedList)
                    // The channel is marked read once the cached messages are shown.
                    markChannelRead()
                }

                override fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?) {
                    if (apiResultList == null) return
                    applyFilteredRecentMessages(apiResultList)
                    val pending = collection.pendingMessages
                    setState {
                        // The collection's own pending messages come first, so for a shared
                        // requestId its copy is kept.
                        copy(pendingMessage = Messages((pending + pendingMessage.messages).distinctBy { it.requestId }))
                    }
                }
            }
        )
        // Whenever the observer reports a connection, the channel is marked read.
        ConnectionObserver.observe()
            .onEach { isConnected -> if (isConnected) markChannelRead() }
            .launchIn(viewModelScope)
        // The handler callbacks use the local collection, so they work even though the field is
        // assigned after initialize is called.
        messageCollection = collection
        // Loading is cleared as soon as the collection is set up. The cache and API results come
        // later through the handler, and since loading is already off, each of them re-renders.
        onLoadingChanged(false)
    }

    /**
     * The channel must be set before loadMessages, which builds the collection on currentChannel.
     * Hence the order: fetch, apply, then load from the newest message.
     */
    fun loadChannelMembers(channelUrl: String) {
        viewModelScope.launch(exceptionHandler) {
            onChannelChangedInternal(sendBirdProvider.getChannel(channelUrl))
            loadMessages(Long.MAX_VALUE)
        }
    }

    fun loadChatRoomDetailInfo(channelUrl: String) {
        onLoadingChanged(true)
        viewModelScope.launch(exceptionHandler) {
            val info = getChatRoomDetailInfoUseCase(channelUrl)
            // Menus are only built for a mate id above 0. They are sorted by title, and each
            // becomes Action(0, action, title, ""); otherwise the menu list is emptied.
            val subscriptions = info.subscriptions ?: emptyList()
            if (info.mateId > 0) {
                val actions = subscriptions
                    .sortedWith(compareBy<ChatRoomDetailInfo.Menu> { it.title })
                    .map { Action(0, it.action, it.title, "") }
                setState { copy(menuList = actions) }
            } else {
                setState { copy(menuList = emptyList()) }
            }
            hasHistoryFlow.value = !(info.subscriptions ?: emptyList()).isEmpty()
            // The rest of the info is folded in by MessageListReducer before loading is turned
            // off. If the fetch throws, the exception handler clears loading instead.
            setState(MessageListReducer(info))
            onLoadingChanged(false)
        }
    }

    fun selectChatBot() {
        // Does nothing until the room detail info in state carries a mate id.
        val roomMateId = uiState.value.chatRoomDetailInfo?.mateId
        val channelUrl = uiState.value.channelUrl
        if (roomMateId != null) {
            currentMateId = roomMateId
            currentChannelUrl = channelUrl
            val chatBot = ChatBotCache.findChatBot(channelUrl, roomMateId)
            if (chatBot is Mate) {
                selectedMate = chatBot
            }
        }
    }

    fun sendMenuAction(label: String, actionType: String) {
        viewModelScope.launch(exceptionHandler) {
            // The label is the message text, and the data carries the given action type with an
            // empty data map. Sending passes no completion handler.
            val params = UserMessageCreateParams(label).apply { data = gson.toJson(createParams(actionType)) }
            currentChannel.sendUserMessage(params, null)
        }
    }

    fun sendFileMessages(uris: List<Uri>) {
        // Files are only sent once a collection exists.
        if (!this::messageCollection.isInitialized) return
        viewModelScope.launch(exceptionHandler) {
            // Each uri is uploaded and sent in turn within one coroutine. The timer starts at
            // once, without waiting for the uploads.
            uris.forEach { uri -> currentChannel.sendFileMessage(fileUseCase(uri), null) }
        }
        startTimer()
    }

    fun sendReaction(messageId: Long, reaction: String) {
        // Only messages in the confirmed list can take a reaction; any other id returns.
        val message = uiState.value.baseMessage.messages.firstOrNull { it.messageId == messageId } ?: return
        // The reaction is recorded for the other member of the room (the bot).
        val botUserId = currentChannel.members.firstOrNull { it.userId != SendbirdChat.currentUser?.userId }?.userId.orEmpty()
        viewModelScope.launch(exceptionHandler) {
            // The reaction is put on the message, and the shown copy takes the updated reactions.
            setReactionUseCase.sendSetReaction(currentChannel, message, reaction, botUserId)
            // The message object is merged again after the call, and mergeReceivedMessages
            // replaces the confirmed entry with the same messageId.
            updateMessage(listOf(message))
        }
    }

    /**
     * Sets isWaitingChat. A reply from a known bot clears it. Otherwise it is set only while
     * elapsedMillis is under maxMillis and now is before timeStamp + maxMillis. Example: with
     * maxMillis 30000, a message 10 s old at 5000 elapsed gives true, while one 40 s old gives
     * false.
     */
    fun updateReplyState(
        timeStamp: Long?,
        chamachat: Int?,
        elapsedMillis: Long,
        maxMillis: Long,
    ) {
        val now = System.currentTimeMillis()
        when {
            chamachat != null -> setState { copy(isWaitingChat = false) }
            timeStamp != null && elapsedMillis < maxMillis ->
                if (now >= timeStamp + maxMillis) {
                    setState { copy(isWaitingChat = false) }
                } else {
                    setState { copy(isWaitingChat = true) }
                }
            else -> setState { copy(isWaitingChat = false) }
        }
    }

    fun startTimer() {
        elapsedMillis = 0
        timer?.cancel()
        timer = null
        // Timer(false) is not a daemon thread. run executes on the timer's thread, first with no
        // delay and then every 1000 ms.
        val newTimer = Timer(false)
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                // Example: the first tick at 0 s already counts 1000, so the 30th tick, near 29 s,
                // reaches 30000. updateReplyState then clears waiting, and the timer stops.
                elapsedMillis += 1000
                val baseMessages = uiState.value.baseMessage.messages
                // Here pending and confirmed messages are sorted together, newest first, to find
                // the latest message and its sender.
                val messages = (uiState.value.pendingMessage.messages + baseMessages)
                    .sortedWith(compareByDescending<BaseMessage> { it.createdAt })
                val chatBotId = ChatBotCache.chatBots.firstOrNull {
                    (it as ChatBot.BasicChatBot).sendbirdId == messages.firstOrNull()?.sender?.userId
                }?.id
                val lastMessageAt = messages.firstOrNull()?.createdAt
                val chatRoomDetailInfo = uiState.value.chatRoomDetailInfo
                updateReplyState(lastMessageAt, chatBotId, elapsedMillis, maxElapsedMillis)
                if (elapsedMillis >= maxElapsedMillis) {
                    elapsedMillis = 0
                    timer?.cancel()
                    timer = null
                    setState { copy(isWaitingChat = false) }
                }
            }
        }, 0L, 1000L)
        timer = newTimer
    }

    override fun onCleared() {
        // Releases the collection and its handler when the view model goes away.
        if (this::messageCollection.isInitialized) {
            messageCollection.dispose()
        }
    }

    /**
     * Builds a fresh default state on each read. getInitialState returns it.
     */
    @get:JvmName("initialStateValue")
    val initialState: State
        get() = State()

    override fun onLoadingChanged(loading: Boolean) {
        setState { copy(isLoading = loading) }
    }

    /**
     * Static entry points for the screen's pieces, which call into a given view model or build
     * request bodies.
     */
    companion object MessageRequestFactory {
        /** Merges confirmed messages into the shown lists, for the screen's pieces. */
        fun mergeReceivedMessages(viewModel: ChatDetailViewModel, messages: List<BaseMessage>) =
            viewModel.mergeReceivedMessages(messages)

        fun createParams(message: String): ChatRequestModel {
            // Only the action is set, with an empty data map, and the other request fields keep
            // their defaults.
            val action = ChatRequestModel.ActionPayload(action = message, data = emptyMap())
            return ChatRequestModel(action = action)
        }
    }

    /**
     * baseMessage holds confirmed messages newest first, and pendingMessage holds sends not yet
     * confirmed. isUserActionActive follows whether the channel is frozen.
     */
    data class ChatState(
        @JvmField
        val isLoading: Boolean = false,
        val title: String = "",
        val baseMessage: Messages = Messages(),
        val pendingMessage: Messages = Messages(),
        val userMessage: String = "",
        val timeStamp: Long? = null,
        @JvmField
        val menuList: List<Action> = emptyList(),
        val feedbackText: String = "",
        val feedbackRating: String? = null,
        val isVisibleNotice: Boolean = true,
        val notice_currentId: Int? = null,
        val notice: String? = null,
        @JvmField
        val isVisibleQuick: Boolean = false,
        val lastResponse: ChatResponseModel? = null,
        val isVisibleMenu: Boolean = false,
        val emojis: List<Emoji> = emptyList(),
        val userNickname: String = "",
        val userSendbirdId: String = "",
        val userProfileImage: String? = null,
        val metadata: QuestionUser? = null,
        val mateInfo: Mate2? = null,
        @JvmField
        val isUserActionActive: Boolean = true,
        val isWaitingChat: Boolean = false,
        @JvmField
        val chatBot: ChatBot.BasicChatBot? = null,
        val avatar: Avatar? = null,
        @JvmField
        val chatRoomDetailInfo: ChatRoomDetailInfo? = null,
        val userInfo: User2? = null,
        val channelUrl: String = "",
    ) : BaseViewModel.ViewState {

        /**
         * Arguments are positional and must follow the SavedState constructor order. The message
         * lists, lastResponse, emojis, metadata and isUserActionActive are left out of the saved
         * copy.
         */
        fun toSavedState(): Parcelable = SavedState(
            isLoading, title, userMessage, timeStamp, menuList, feedbackText, feedbackRating,
            isVisibleNotice, notice_currentId, notice, isVisibleQuick,
            isVisibleMenu, userNickname, userSendbirdId, userProfileImage,
            mateInfo, isWaitingChat,
            chatBot, avatar, chatRoomDetailInfo, userInfo, channelUrl
        )

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val title: String,
            val userMessage: String,
            val timeStamp: Long?,
            val menuList: List<Action>,
            val feedbackText: String,
            val feedbackRating: String?,
            val isVisibleNotice: Boolean,
            val notice_currentId: Int?,
            val notice: String?,
            val isVisibleQuick: Boolean,
            val isVisibleMenu: Boolean,
            val userNickname: String,
            val userSendbirdId: String,
            val userProfileImage: String?,
            val mateInfo: Mate2?,
            val isWaitingChat: Boolean,
            val chatBot: ChatBot.BasicChatBot?,
            val avatar: Avatar?,
            val chatRoomDetailInfo: ChatRoomDetailInfo?,
            val userInfo: User2?,
            val channelUrl: String
        ) : Parcelable

        /**
         * The saved copy is built from the current state each time it is asked for.
         */
        override fun getSavedState(): Parcelable? = toSavedState()

        /** The signed-in user, as the screen's pieces name it. */
        val user: User2? get() = userInfo

        /** The mate notice on show, as the screen's pieces name it. */
        val noticeCurrentId: Int? get() = notice_currentId
    }
}
