/*
 * Shows one mate's profile and posts. A single coroutine started at construction runs in order: it
 * resolves the mate id, loads the profile into the state, fetches the user, then registers
 * observers. Those observers patch loaded posts from bookmark, like and comment events, and turn
 * state changes into the detail and content flows and into content reloads. The state is the
 * single source: loaders and event handlers write it through updateState, and the public flows
 * only mirror it. Chat permission checks go through the injected Checker.
 */
package ai.raltelio.dearmate.view.mate

import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import data.Checker
import interactor.ContentBookmarkUseCase
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.GetNewContentListUseCase
import interactor.GetPopularContentListUseCase
import interactor.NoticeFlowUseCase
import java.text.NumberFormat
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
import comment.ui.ContentImageUiModel
import app.chatbot.ui.MateDetailNewContentsLoader
import app.chatbot.ui.MateDetailPopularContentsLoader
import app.model.CommentChange
import app.model.ContentAction
import app.model.Mate
import app.model.Content as PostContent
import app.tags.HashtagFormatter
import ui.mate.MateDetailUiModel
import app.mate.usecase2.GetMateIdUseCase
import app.mate.usecase2.GetMateUseCase
import usecase.UpdateMateFollowUseCase
import app.domain.user.FetchUserUseCase

/**
 * Checker calls are delegated to chattingRoomGenerator, and isAllowed is also forwarded to that
 * same object explicitly.
 */
class MateDetailViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    private val getBotUseCase: GetMateUseCase,
    val getPopularContentListUseCase: GetPopularContentListUseCase,
    val getNewContentListUseCase: GetNewContentListUseCase,
    val updateMateFollowUseCase: UpdateMateFollowUseCase,
    private val bookmarkUseCase: ContentBookmarkUseCase,
    private val getMateIdUseCase: GetMateIdUseCase,
    private val likeUseCase: ContentLikeUseCase,
    fetchContentEventUseCase: NoticeFlowUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<MateDetailViewModel.MateDetailState>(stateHandle),
    Checker by chattingRoomGenerator {

    /**
     * Falls back to 0 when the saved state has no MATE_ID; it is a var because init may replace it
     * with an id resolved from MARKETING_CHATBOT_ID, and the profile load and DM button read the
     * current value.
     */
    var mateId = stateHandle.get<Int>("MATE_ID") ?: 0
    private val marketingChatbotId =
        stateHandle.get<Int>("MARKETING_CHATBOT_ID")

    override fun getInitialState() = MateDetailState()

    /**
     * Has no replay, so a DM event emitted while nothing collects eventFlow4 is lost.
     */
    private val chatEvents = MutableSharedFlow<Pair<String, Int>>()
    /**
     * Stays null until the state first holds a non-null detail.
     */
    private val _detailFlow = MutableStateFlow<MateDetailUiModel?>(null)
    private val _contentsFlow = MutableStateFlow<List<PostContent>>(emptyList())

    @JvmField
    val detailFlow = _detailFlow.asStateFlow()
    @JvmField
    val contentsFlow = _contentsFlow.asStateFlow()

    val eventFlow4 = chatEvents.asSharedFlow()

    init {
        Log.i("MateDetail", "mate is $mateId")
        viewModelScope.launch(errorHandler) {
            try {
                marketingChatbotId?.let {
                    // The lookup must finish before loadMateDetail reads mateId; if it throws, the
                    // error is handled and the saved-state id is kept.
                    mateId = getMateIdUseCase.getMateId(it)
                }
            } catch (e: Exception) {
                handleError(e)
            }
            // If getMate throws here, the error is handled and loading is switched off, so the
            // fetch and every observer registered below are still started.
            try {
                loadMateDetail(this@MateDetailViewModel)
            } catch (e: Exception) {
                handleError(e)
                onLoadingChanged(false)
            }
            fetchUserUseCase.invoke()

            // Bookmark events are turned into a list index here and ignored when the post is not
            // loaded; like events hand the post id unchanged to AdjustItemStateUpdate.
            fetchContentEventUseCase.observeNotices().onEach { event ->
                when (event) {
                    is ContentAction.AddBookmark -> emitContentChanged(this@MateDetailViewModel, event.id, true)
                    is ContentAction.RemoveBookmark -> emitContentChanged(this@MateDetailViewModel, event.id, false)
                    is ContentAction.AddLike -> updateState(AdjustItemStateUpdate(event.id, true))
                    is ContentAction.RemoveLike -> updateState(AdjustItemStateUpdate(event.id, false))
                }
            }.launchIn(viewModelScope)

            fetchCommentEventUseCase.observeContent().onEach { event ->
                when (event) {
                    is CommentChange.Insert -> {
                        // Comment inserts and deletes adjust only a post already in the list; an
                        // id not found gives -1 and the event is dropped, and Modify changes
                        // nothing.
                        val index = state.value.contents.indexOfFirst { it.id == event.contentId }
                        if (index > -1) {
                            updateState(IncrementItemStateUpdate(index))
                        }
                    }
                    is CommentChange.Delete -> {
                        val index = state.value.contents.indexOfFirst { it.id == event.contentId }
                        if (index > -1) {
                            updateState(DecrementItemStateUpdate(index))
                        }
                    }
                    is CommentChange.Modify -> Unit
                }
            }.launchIn(viewModelScope)

            // The first state collected passes this filter, so registering it starts the first
            // content load with refresh true; after that, only a switch such as NEW to POPULAR
            // reloads.
            state.distinctUntilChangedBy { it.contentType }.onEach {
                refreshContents(true)
            }.launchIn(viewModelScope)

            // Rebuilt only when the detail changes, and a null detail is skipped. For
            // followerCount 12345 in a locale with comma grouping the tag reads "팔로우 12,345",
            // while likeCount is not formatted and gives "받은 공감 12345".
            state.distinctUntilChangedBy { it.detail }.map { it.detail }.filterNotNull().onEach {
                _detailFlow.value = MateDetailUiModel(
                    profile = it.profileImage,
                    name = it.name,
                    followerCount = "팔로우 ${NumberFormat.getInstance().format(it.followerCount)}",
                    dmTag = "DM ${NumberFormat.getInstance().format(it.dm)}",
                    likeTag = "받은 공감 ${it.likeCount}",
                    desc = it.description,
                    hashtags = it.hashtags.joinToString(" ", transform = HashtagFormatter),
                    isFollow = it.isFollow
                )
            }.launchIn(viewModelScope)

            // Lists are compared by equality, so a contents list equal to the previous one is not
            // published again.
            state.distinctUntilChangedBy { it.contents }.map { it.contents }.onEach {
                // publish a fresh copy of the list
                _contentsFlow.value = ArrayList(it)
            }.launchIn(viewModelScope)
        }
    }

    companion object {

        /**
         * The mateId argument carries the post id from a bookmark event and is matched against
         * each content's id; when no loaded post matches, the state is left as it is.
         */
        private fun emitContentChanged(
            viewModel: MateDetailViewModel,
            mateId: Int,
            flag: Boolean
        ) {
            val index = viewModel.state.value.contents.indexOfFirst { it.id == mateId }
            if (index > -1) {
                viewModel.updateState(SetItemFlagStateUpdate(index, flag))
            }
        }

        /**
         * If getMate throws, the update and the final loading change are skipped, so loading stays
         * on until the caller resets it, as init does.
         */
        private suspend fun loadMateDetail(viewModel: MateDetailViewModel) {
            viewModel.onLoadingChanged(true)
            val detail = viewModel.getBotUseCase.getMate(viewModel.mateId)
            viewModel.updateState(ProfileViewUpdater(viewModel, detail))
            viewModel.onLoadingChanged(false)
        }
    }

    /**
     * Loading is kept only as a flag in the state; each change copies the state with the new
     * value.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Picks the loader from the current contentType and passes refresh through; each call launches
     * its own coroutine, and failures go to errorHandler.
     */
    fun refreshContents(refresh: Boolean) {
        if (state.value.contentType == ContentType.POPULAR) {
            viewModelScope.launch(errorHandler) {
                MateDetailPopularContentsLoader(this@MateDetailViewModel, refresh).load()
            }
        } else {
            viewModelScope.launch(errorHandler) {
                MateDetailNewContentsLoader(this@MateDetailViewModel, refresh).load()
            }
        }
    }

    /**
     * The UI flows read this state: detail feeds detailFlow, contents feeds contentsFlow and the
     * like, bookmark and comment patches act on it, and a contentType change triggers a reload.
     * NEW is the starting content type.
     */
    data class MateDetailState(
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val detail: Mate? = null,
        val contents: List<PostContent> = emptyList(),
        @JvmField
        val contentType: ContentType = ContentType.NEW,
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : BaseViewModel.ViewState {
        /**
         * Returns null, so no part of this state is handed on for saving.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * Each type carries the string that identifies it to the content requests.
     */
    enum class ContentType(val apiValue: String) {
        NEW("latest"),
        POPULAR("popular")
    }

    override suspend fun isAllowed(mateId: Int, imageCount: Int): Boolean {
        return this.chattingRoomGenerator.isAllowed(mateId, imageCount)
    }

    /** The like and bookmark requests under the names the card updaters use. */
    val likeContentUseCase: ContentLikeUseCase get() = likeUseCase
    val updateMateContentBookmarkUseCase: ContentBookmarkUseCase get() = bookmarkUseCase

    /** Loads the mate's profile into the state. */
    suspend fun fetchDetail() = loadMateDetail(this)

    /** The mate's posts as cards. */
    val answers: kotlinx.coroutines.flow.Flow<List<ui.mate.MateContentUiModel>> =
        contentsFlow.map { contents -> contents.map { it.toMateCard() } }

    /** The DM button: the chat with this mate opens (mate name, mate id). */
    fun onDmClicked() = viewModelScope.launch {
        // If the profile has not loaded yet, the name is empty; the id is the current mateId,
        // including one resolved in init.
        chatEvents.emit((state.value.detail?.name ?: "") to mateId)
    }

    /** The follow button: follows or unfollows the mate. */
    fun onAnswerClicked() = viewModelScope.launch(errorHandler) {
        // Failures in the follow update are routed to errorHandler.
        app.chatbot.ui.FollowUpdateCoroutine(this@MateDetailViewModel).run()
    }
}

/** A post as a card of the mate's profile list. */
private fun PostContent.toMateCard() = ui.mate.MateContentUiModel(
    mate = mate,
    id = id,
    thumbnail = mate.profileImage,
    name = mate.name,
    time = publishedAt.format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd")),
    images = images.map { ContentImageUiModel(it) },
    content = content,
    likeCount = if (likeCount > 99) "99+" else likeCount.toString(),
    commentCount = if (commentCount > 99) "99+" else commentCount.toString(),
    isLike = isLike,
    isBookmark = isBookmark,
    isVisibleImage = images.isNotEmpty(),
    isMoreImage = images.size > 1,
)
