/*
 * Backs a chat-bot detail screen. It reads the mate id and channel URL from saved state, seeds
 * State from the cached profile, and keeps State as the source that several flows mirror outward.
 * Collectors started in init react to State changes: a content-type change reloads the list,
 * contents are copied into contentList, chatBot is replayed on _chatBotSelectEvents, and emotion
 * symbols reach emotionSymbolsFlow once loaded. Comment insert and delete events adjust the
 * matching item by its index. All coroutines run in viewModelScope, and the loads route failures
 * to errorHandler.
 */
package ai.raltelio.dearmate.view.mate

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import app.chatbot.ui.CustomEmotionSymbolUiModel
import data.Checker
import data.ProfileCache
import interactor.ContentFlowUseCase
import interactor.GetNewContentListUseCase
import interactor.GetPopularContentListUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.CommentChange
import app.model.CustomBot
import app.model.Content as PostContent
import app.mate.usecase2.RainbowPuppyUseCase

class CustomChatBotDetailViewModel(
    stateHandle: SavedStateHandle,
    private val rainbowPuppyUseCase: RainbowPuppyUseCase,
    private val getPopularContentListUseCase: GetPopularContentListUseCase,
    private val getNewContentListUseCase: GetNewContentListUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    private val chattingRoomGenerator: Checker,
) : BaseViewModel<CustomChatBotDetailViewModel.State>(stateHandle), Checker by chattingRoomGenerator {

    /**
     * checkNotNull throws IllegalStateException when the key is absent, so the screen must be
     * opened with both MATE_ID and CHANNEL_URL set.
     */
    val mateId: Int = checkNotNull(stateHandle.get<Int>("MATE_ID"))

    val channelUrl: String = checkNotNull(stateHandle.get<String>("CHANNEL_URL"))

    val contentList = MutableStateFlow(emptyList<PostContent>())
    val contentListState = contentList.asStateFlow()

    val chatBotSelectFlow = MutableSharedFlow<CustomBot?>().asSharedFlow()

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent bot taken
     * from State.
     */
    private val _chatBotSelectEvents = MutableSharedFlow<CustomBot>(replay = 1)
    val chatBotSelectStates = _chatBotSelectEvents.asSharedFlow()
    /** Where a newly registered bot is announced (the screen shows it). */
    val chatBotSelectEvents: MutableSharedFlow<CustomBot> get() = _chatBotSelectEvents

    private val _emotionSymbolsFlow = MutableStateFlow<List<CustomEmotionSymbolUiModel>>(emptyList())
    val emotionSymbolsFlow = _emotionSymbolsFlow.asStateFlow()

    init {
        // 기본 사용자 정보
        val profiles = ProfileCache.profilesState.value.first { it.chatBotId == mateId }
        // The first() call above throws if the cache holds no profile with this chatBotId, which
        // fails construction.
        updateState { copy(chatBot = profiles, userProfileImage = profiles.profileImg, userNickname = profiles.name) }

        // 댓글 추가/삭제 시 해당 콘텐츠 위치를 전달
        fetchCommentEventUseCase.observeContent()
            .onEach { event ->
                if (event is CommentChange.Insert) {
                    // indexOfFirst yields -1 when the content is not in the loaded list, so events
                    // for other items are ignored.
                    val findIndex = state.value.contents.indexOfFirst { it.id == event.contentId }
                    if (findIndex > -1) updateState(IncrementItemAtUpdate(findIndex))
                } else if (event is CommentChange.Delete) {
                    val findIndex = state.value.contents.indexOfFirst { it.id == event.contentId }
                    if (findIndex > -1) updateState(DecrementItemAtUpdate(findIndex))
                }
            }
            .launchIn(viewModelScope)

        updateState { copy(chatRoomUrl = channelUrl) }

        // These run in order, so emotion-symbol collection starts only after the load returns; if
        // the load throws, errorHandler receives it and collectSelection is never reached.
        viewModelScope.launch(errorHandler) {
            loadRainbowPuppy()
            collectSelection()
        }

        // A StateFlow emits its current value on collection, so this fires once at start with the
        // default NEW type and loads the first list, then again on each type switch.
        state.distinctUntilChangedBy { it.contentType }
            .onEach {
                if (state.value.contentType == MateDetailViewModel.ContentType.POPULAR) {
                    loadPopularContents(true)
                } else {
                    loadNewContents(true)
                }
            }
            .launchIn(viewModelScope)

        state.distinctUntilChangedBy { it.contents }
            .map { it.contents }
            .onEach {
                // The copy into a new ArrayList keeps contentList from holding the same list
                // instance as State.
                contentList.value = ArrayList(it)
            }
            .launchIn(viewModelScope)

        // Null bots are skipped, and the profile set at the top of init becomes the first
        // emission.
        state.distinctUntilChangedBy { it.chatBot }
            .map { it.chatBot }
            .onEach {
                (it)?.let { chatBot -> _chatBotSelectEvents.emit(chatBot) }
            }
            .launchIn(viewModelScope)
    }


    suspend fun loadRainbowPuppy() {
        val attachmentImages = rainbowPuppyUseCase.getEmotionSymbolByChatBotIdAndChannelUrl(mateId, channelUrl)
        updateState(ConvertPhotoListUpdate(attachmentImages))
    }

    private fun loadPopularContents(isRefresh: Boolean) {
        viewModelScope.launch(errorHandler) {
            // The result replaces contents outright rather than appending, which in turn triggers
            // the copy into contentList.
            val contents = getPopularContentListUseCase(1, null, isRefresh, 0)
            updateState { copy(contents = contents) }
        }
    }

    private fun loadNewContents(isRefresh: Boolean) {
        viewModelScope.launch(errorHandler) {
            val contents = getNewContentListUseCase(1, null, isRefresh)
            updateState { copy(contents = contents) }
        }
    }

    fun collectSelection() {
        // filterNotNull drops the initial null, so emotionSymbolsFlow keeps its empty list until
        // symbols load; each call to this method adds another collector.
        state.distinctUntilChangedBy { it.emotionSymbols }
            .map { it.emotionSymbols }
            .filterNotNull()
            .onEach { _emotionSymbolsFlow.value = it }
            .launchIn(viewModelScope)
    }

    override fun getInitialState() = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        // Feeds the base class's loading signal into State, so the screen reads loading from the
        // same state as everything else.
        updateState { copy(isLoading = isLoading) }
    }

    data class State(
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val chatBot: CustomBot? = null,
        val contents: List<PostContent> = emptyList(),
        val emotionSymbols: List<CustomEmotionSymbolUiModel>? = null,
        @JvmField
        val contentType: MateDetailViewModel.ContentType = MateDetailViewModel.ContentType.NEW,
        val userProfileImage: String? = null,
        val userNickname: String = "",
        val chatRoomUrl: String = ""
    ) : ViewState {
        /**
         * Returning null offers no part of State for saving.
         */
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    /** Chats opened from this screen: (mate name, mate id). */
    val openChatEvents: kotlinx.coroutines.flow.SharedFlow<Pair<String, Int>> = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()
}
