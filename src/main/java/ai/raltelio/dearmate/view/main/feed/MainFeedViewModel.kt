/*
 * Holds the main feed screen's state: a list of mates, a first page of contents, and the user's
 * profile image and nickname. At creation it subscribes to follow, user, bookmark and like,
 * comment and report event flows, and each one patches FeedState through updateState or triggers a
 * reload. Collectors on the state itself then react to its changes. A new mateType reloads mates,
 * a new contentType or mateType reloads contents, and new mates or contents lists are mapped into
 * the mates and contents row flows the screen draws.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.mate.MateDetailViewModel.ContentType
import app.feed.FeedItem
import app.feed.ListRow
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import data.Checker
import format.toCountText
import comment.ui.ContentImageUiModel
import interactor.ContentBookmarkUseCase
import interactor.ContentFeedHolder
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.GetNewContentListUseCase
import interactor.GetPopularContentListUseCase
import interactor.NoticeFlowUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import mate.FetchMateEventUseCase
import app.mate.usecase2.GetMateListUseCase
import app.model.CommentChange
import app.model.ContentAction
import app.model.FollowAction
import app.model.Mate
import app.model.Content as PostContent
import app.model.ReportAction
import app.model.ReportType2
import app.mate.usecase.MateFlowSource
import app.util.sort.ItemComparator
import app.domain.user.FetchUserUseCase
import format.formatDate

/**
 * Also implements Checker by passing isAllowed through to the injected chattingRoomGenerator.
 */
class MainFeedViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    internal val getMateListUseCase: GetMateListUseCase,
    private val getPopularContentListUseCase: GetPopularContentListUseCase,
    private val getNewContentListUseCase: GetNewContentListUseCase,
    internal val bookmarkUseCase: ContentBookmarkUseCase,
    internal val likeUseCase: ContentLikeUseCase,
    fetchMateEventUseCase: FetchMateEventUseCase,
    fetchContentEventUseCase: NoticeFlowUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    fetchReportEventUseCase: MateFlowSource,
    val feedPagingUseCase: ContentFeedHolder,
    private val chattingRoomGenerator: Checker,
) : BaseViewModel<MainFeedViewModel.FeedState>(stateHandle), Checker {


    companion object {

        /**
         * Lives in the companion, so every instance shares it; within this class it is only
         * replaced, in onCleared.
         */
        var sharedPopularFlow: MutableStateFlow<Pair<String, String>?> =
            MutableStateFlow(null)

        /** A content's id and comment count, set by the comment screen as it closes. */
        val contentsState: MutableStateFlow<Pair<Int, Int>?> = MutableStateFlow(null)
    }

    /**
     * Private writable source; the screen reads it through mates. Once the first mates collector
     * has run, the list always ends with ListRow.AddRow.
     */
    private val mateRows = MutableStateFlow(emptyList<ListRow>())
    @JvmField
    val mates = mateRows.asStateFlow()

    /**
     * Private writable source; the screen reads it through contents. Once mapped by getHeaderRow,
     * it is never empty: an empty feed becomes a single EmptyFeedItem.
     */
    private val contentItems = MutableStateFlow(emptyList<FeedItem>())
    @JvmField
    val contents = contentItems.asStateFlow()


    init {
        MutableSharedFlow<Unit>().asSharedFlow()

        /**
         * Mate event collector
         */
        fetchMateEventUseCase()
            .onEach {
                when (it) {
                    is FollowAction.AddFollow -> {
                        // Follow changes only matter when the screen is filtered to followed
                        // mates. In that case both the mate row and the content list are reloaded.
                        if (state.value.mateType == MateType.FOLLOWING) {
                            fetchMates(true)
                            refresh(true)
                        }
                    }
                    is FollowAction.RemoveFollow -> {
                        val unfollowMateId = it.id

                        // The content list is reloaded, and the unfollowed mate's id is also
                        // passed to the state right away through RemoveItemState.
                        if (state.value.mateType == MateType.FOLLOWING) {
                            refresh(true)
                            updateState(RemoveItemState(unfollowMateId))
                        }
                    }
                }
            }.launchIn(viewModelScope)

        fetchUserUseCase()
            .onEach {
                updateState {
                    copy(
                        userProfileImage = it?.profileImage,
                        userNickname = it?.nickname.orEmpty(),
                    )
                }
            }.launchIn(viewModelScope)

        fetchContentEventUseCase.observeNotices()
            .onEach {
                when (it) {
                    is ContentAction.AddBookmark -> updateState(SetItemFlagState(it.id, true))
                    is ContentAction.RemoveBookmark -> updateState(SetItemFlagState(it.id, false))
                    is ContentAction.AddLike -> updateState(AdjustItemLikesState(it.id, true))
                    is ContentAction.RemoveLike -> updateState(AdjustItemLikesState(it.id, false))
                }
            }.launchIn(viewModelScope)

        fetchCommentEventUseCase.observeContent()
            .onEach {
                when (it) {
                    is CommentChange.Delete -> {
                        val commentId = it.commentId
                        // Contents not in the loaded page are ignored. Otherwise the matching
                        // entry's commentCount drops by one, for example from 3 to 2.
                        when (val result = indexOfContent(it.contentId)) {
                            null -> Unit
                            else -> {
                                updateState {
                                    // A new list is built rather than mutating the old one. The
                                    // contents collector compares lists, so the new list is what
                                    // makes the feed rows re-render.
                                    copy(contents = contents.toMutableList().apply {
                                        this[result] = this[result].copy(commentCount = this[result].commentCount - 1)
                                    })
                                }
                            }
                        }
                    }
                    is CommentChange.Insert -> {
                        when (val result = indexOfContent(it.contentId)) {
                            null -> Unit
                            else -> updateState(IncrementItemVotesState(result))
                        }
                    }
                    is CommentChange.Modify -> Unit
                }
            }.launchIn(viewModelScope + errorHandler)

        fetchReportEventUseCase.observeMates()
            .onEach {
                when (val e = it) {
                    is ReportAction.AddReport -> {
                        // Only comment reports are handled. The report's parentId is used as the
                        // content id to find the post in the list.
                        if (e.type != ReportType2.COMMENT) return@onEach
                        val commentId = e.parentId ?: return@onEach
                        when (val result = indexOfContent(commentId)) {
                            null -> Unit
                            else -> updateState(DecrementItemVotesState(result))
                        }
                    }
                    else -> Unit
                }
            }.launchIn(viewModelScope)

        // A StateFlow emits its current value first, so this runs once at start with the default
        // ALL and calls fetchMates(false). After that it runs only when mateType changes.
        state.distinctUntilChangedBy {
            it.mateType
        }
            .onEach {
                fetchMates(it.mateType == MateType.FOLLOWING)
            }.launchIn(viewModelScope)

        // Two states count as equal when both contentType and mateType match. The first emission
        // therefore calls refresh(true) at start, and a change to either field reloads contents. A
        // mateType change also triggers the mates collector above, so both lists reload.
        state.distinctUntilChanged { old, new ->
            old.contentType == new.contentType && old.mateType == new.mateType
        }
            .onEach {
                refresh(true)
            }.launchIn(viewModelScope)

        state.distinctUntilChangedBy { it.mates }
            .onEach {
                // The add row is appended even when there are no mates, giving the list [AddRow].
                mateRows.emit(toMateRows(it.mates) + listOf(ListRow.AddRow))
            }.launchIn(viewModelScope)

        state.distinctUntilChangedBy { it.contents }
            .onEach {
                contentItems.emit(getHeaderRow(it.contents))
            }.launchIn(viewModelScope)
    }


    private fun toMateRows(from: List<Mate>): List<ListRow> {
        // Mates are sorted with ItemComparator before being turned into rows.
        return if (from.isEmpty())
            emptyList()
        else
            from.sortedWith(ItemComparator()).map {
                ListRow.Item(id = it.id, img = it.profileImage, name = it.name)
            }
    }

    private fun getHeaderRow(from: List<PostContent>): List<FeedItem> {
        return if (from.isEmpty())
            // An empty list becomes one placeholder item, so the feed never shows a blank list.
            listOf(FeedItem.EmptyFeedItem)
        else
            from.map {
                FeedItem.Item(
                    id = it.id,
                    thumbnail = it.mate.profileImage,
                    name = it.mate.name,
                    time = formatDate(it.createdAt),
                    images = it.images.map { ContentImageUiModel(it) },
                    isVisibleImage = !it.images.firstOrNull().isNullOrEmpty(),
                    isMoreImage = it.images.size > 1,
                    content = it.content,
                    likeCount = it.likeCount.toCountText(),
                    commentCount = it.commentCount.toCountText(),
                    isBookmark = it.isBookmark,
                    isLike = it.isLike,
                    mateId = it.mate.id,
                )
            }
    }

    // Position of the content with the given id, or null when it is not in the list
    private fun indexOfContent(contentId: Int): Int? {
        // indexOfFirst returns -1 when nothing matches, and takeIf turns that into null. With ids
        // [5, 9], id 9 gives 1 and id 7 gives null.
        return state.value.contents.indexOfFirst { it.id == contentId }.takeIf { it > -1 }
    }

    private fun fetchMates(isFollowing: Boolean) {
        // Failures go to errorHandler. On success, the fetched list is handed to the state through
        // SetItemsState, which the mates collector then maps into rows.
        viewModelScope.launch(errorHandler) {
            val mates = getMateListUseCase.getMateList(isFollowing)
            updateState(SetItemsState(mates))
        }
    }

    /**
     * Toggles the bookmark; the list follows the repository's event. Failures go to errorHandler.
     */
    fun bookmark(contentId: Int) {
        viewModelScope.launch(errorHandler) {
            bookmarkUseCase(contentId)
        }
    }

    /**
     * Toggles the like; the list follows the repository's event. Failures go to errorHandler.
     */
    fun like(contentId: Int) {
        viewModelScope.launch(errorHandler) {
            likeUseCase(contentId)
        }
    }


    override fun getInitialState(): FeedState {
        return FeedState()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only isLoading changes; all other fields are copied unchanged.
        updateState {
            copy(isLoading = isLoading)
        }
    }

    override fun onCleared() {
        // A fresh flow replaces the shared one rather than emitting null into it. Code that reads
        // the property afterwards gets a flow starting at null, while anyone still holding the old
        // instance keeps its last value.
        sharedPopularFlow = MutableStateFlow(null)
    }

    /**
     * Loads the first page of the chosen contents (new or popular) into the state.
     */
    fun refresh(isRefresh: Boolean) {
        viewModelScope.launch(errorHandler) {
            // The loading flag takes the isRefresh argument, so refresh(false) loads without
            // showing the loading state.
            onLoadingChanged(isRefresh)
            // POPULAR uses the popular use case; every other type, including NEW, uses the
            // new-content one. Both are asked for page 1.
            val contents = when (state.value.contentType) {
                ContentType.POPULAR -> getPopularContentListUseCase(1, null, false, 0)
                else -> getNewContentListUseCase(1, null, false)
            }
            // isLoadedPopularData is read from the state's contentType when the copy runs, not
            // from the value that chose the fetch.
            updateState { copy(contents = contents, isLoadedPopularData = contentType == ContentType.POPULAR) }
            onLoadingChanged(false)
        }
    }


    override suspend fun isAllowed(contentId: Int, chatRoomId: Int): Boolean {
        return chattingRoomGenerator.isAllowed(contentId, chatRoomId)
    }

    /**
     * The full screen state. Every change goes through copy in updateState, and the init
     * collectors compare fields of this class to decide what to reload or re-render.
     */
    data class FeedState(
        @JvmField
        val isLoading: Boolean,
        val mates: List<Mate>,
        val contents: List<PostContent>,
        @JvmField
        val mateType: MateType,
        @JvmField
        val contentType: ContentType,
        @JvmField
        val isVisibleType: Boolean,
        val userProfileImage: String?,
        val userNickname: String,
        val chatRoomUrl: String,
        val isLoadedPopularData: Boolean,
    ) : BaseViewModel.ViewState {
        /**
         * The defaults are ALL mates and NEW contents with empty lists. These defaults are what
         * the first state collectors see at start.
         */
        constructor() : this(
            isLoading = false,
            mates = emptyList(),
            contents = emptyList(),
            mateType = MateType.ALL,
            contentType = ContentType.NEW,
            isVisibleType = true,
            userProfileImage = null,
            userNickname = "",
            chatRoomUrl = "",
            isLoadedPopularData = false,
        )

        /**
         * Returns null, so this state supplies nothing of its own to save as a Parcelable.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * FOLLOWING asks getMateListUseCase for followed mates only, and it is the only type under
     * which follow events change the lists.
     */
    enum class MateType {
        ALL, FOLLOWING
    }
}
