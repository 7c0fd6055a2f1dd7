/*
 * Runs the popular-results tab of a search screen. A keyword stored in the saved state triggers
 * searchPopular, which fills State.contents. Those contents are then mapped, together with the
 * current keyword, into the list exposed by uiState. The user emitted by fetchUserUseCase supplies
 * the profile image and nickname in State. Bookmark and like notices are passed to fetchBookmark
 * or fetchLike with the content id, and comment inserts or deletes update the single matching item
 * in place. The search, notice and comment jobs run with errorHandler.
 */
package ai.raltelio.dearmate.view.search.result

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.FetchUserUseCase
import app.model.CommentChange
import app.model.ContentAction
import app.model.Content
import app.result.model.ResultContentUiModel
import app.search.result.fetchBookmark
import app.search.result.fetchLike
import app.search.result.searchPopular
import kotlinx.coroutines.flow.filterNotNull
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import data.Checker
import interactor.ContentBookmarkUseCase
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.ContentReportHolder
import interactor.NoticeFlowUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.parcelize.Parcelize
import ui.mate.mapper.MateContentMapper

/**
 * Also acts as a Checker by handing isAllowed straight to chattingRoomGenerator.
 */
class SearchResultPopularViewModel(
    stateHandle: SavedStateHandle,
    val getContentUseCase: ContentReportHolder,
    private val contentBookmarkUseCase: ContentBookmarkUseCase,
    private val contentLikeUseCase: ContentLikeUseCase,
    fetchUserUseCase: FetchUserUseCase,
    fetchContentEventUseCase: NoticeFlowUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    resourceProvider: FontProvider,
    private val chattingRoomGenerator: Checker
) :
    BaseViewModel<SearchResultPopularViewModel.State>(stateHandle),
    Checker {

    /**
     * Screen state held by BaseViewModel; getSavedState turns it into a Parcelable snapshot.
     */
    data class State(
        @JvmField
        val isLoading: Boolean = false,
        val contents: List<Content> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : BaseViewModel.ViewState {

        /**
         * Copies every field, including the whole contents list, so each Content must be
         * parcelable for SavedState to be written.
         */
        override fun getSavedState(): Parcelable = SavedState(
            isLoading = isLoading,
            contents = contents,
            userProfileImage = userProfileImage,
            userNickname = userNickname
        )

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val contents: List<Content>,
            val userProfileImage: String?,
            val userNickname: String
        ) : Parcelable
    }

    override fun getInitialState(): State = State()

    /**
     * Backed by SavedStateHandle, so the keyword survives process recreation; its default is
     * skipped by the search collector below.
     */
    private val keywordState = stateHandle.getStateFlow("STATE_KEYWORD", "")
    /**
     * Holds the mapped rows and is rewritten only by the contents collector, never from outside.
     */
    private val stateFlow = MutableStateFlow<List<ResultContentUiModel>>(emptyList())
    @JvmField
    val uiState = stateFlow.asStateFlow()
    private val contentItemMapper = MateContentMapper(resourceProvider)

    init {
        // filterNotNull drops null emissions, so the profile fields keep their previous values
        // until a user arrives.
        fetchUserUseCase().filterNotNull().onEach { user ->
            updateState {
                copy(
                    userProfileImage = user.profileImage,
                    userNickname = user.nickname
                )
            }
        }.launchIn(viewModelScope)

        // A new search runs whenever a non-empty keyword is stored
        keywordState
            .filter { keyword -> keyword.isNotEmpty() }
            .distinctUntilChanged()
            .onEach { keyword ->
                viewModelScope.launch(
                    errorHandler,
                    block = { searchPopular(this@SearchResultPopularViewModel, keyword) }
                )
            }
            .launchIn(viewModelScope)

        // Keyed on contents alone, so changes to isLoading or the profile don't trigger remapping.
        // The keyword is read with .value at mapping time, so a new keyword is reflected only once
        // contents change.
        state
            .distinctUntilChangedBy { it.contents }
            .onEach { currentState ->
                stateFlow.value = contentItemMapper(keywordState.value to currentState.contents)
            }
            .launchIn(viewModelScope)

        // Each notice starts its own coroutine, so several bookmark or like updates can run at
        // once. The Boolean argument is true for add and false for remove.
        fetchContentEventUseCase.observeNotices().onEach { noticeEvent ->
            when (noticeEvent) {
                is ContentAction.AddBookmark -> {
                    viewModelScope.launch(
                        errorHandler,
                        block = { fetchBookmark(this@SearchResultPopularViewModel, true, noticeEvent.id) }
                    )
                }
                is ContentAction.RemoveBookmark -> {
                    viewModelScope.launch(
                        errorHandler,
                        block = { fetchBookmark(this@SearchResultPopularViewModel, false, noticeEvent.id) }
                    )
                }
                is ContentAction.AddLike -> {
                    viewModelScope.launch(
                        errorHandler,
                        block = { fetchLike(this@SearchResultPopularViewModel, true, noticeEvent.id) }
                    )
                }
                is ContentAction.RemoveLike -> {
                    viewModelScope.launch(
                        errorHandler,
                        block = { fetchLike(this@SearchResultPopularViewModel, false, noticeEvent.id) }
                    )
                }
            }
        }.launchIn(viewModelScope)

        // Insert and Delete are handled, and any other comment change falls to the empty else
        // branch.
        fetchCommentEventUseCase.observeContent().onEach { commentEvent ->
            when(commentEvent) {
                is CommentChange.Insert -> {
                    // indexOfFirst gives -1 when the content isn't listed, and takeIf drops it.
                    // For example, with ids [7, 9], an insert on 9 updates position 1, while an
                    // insert on 4 changes nothing.
                    state.value.contents.indexOfFirst { content ->
                        content.id == commentEvent.contentId
                    }.takeIf { position -> position > -1 }?.let { position ->
                        updateState(SearchResultItemUpdate(position))
                    }
                }
                is CommentChange.Delete -> {
                    // Same lookup as for inserts, but applies the decrement update at the found
                    // position.
                    state.value.contents.indexOfFirst { content ->
                        content.id == commentEvent.contentId
                    }.takeIf { position -> position > -1 }?.let { position ->
                        updateState(DecrementPopularItemCountStateUpdate(position))
                    }
                }                else -> {}

            }
        }.launchIn(viewModelScope + errorHandler)
    }

    /**
     * Answers entirely from chattingRoomGenerator with the same user and target ids.
     */
    override suspend fun isAllowed(userId: Int, targetId: Int): Boolean =
        chattingRoomGenerator.isAllowed(userId, targetId)

    /** Chats opened from the results: (mate name, mate id). */
    val navigateToChat: kotlinx.coroutines.flow.SharedFlow<Pair<String, Int>> = kotlinx.coroutines.flow.MutableSharedFlow<Pair<String, Int>>().asSharedFlow()

    /**
     * Read-only exposure of the injected bookmark and like use cases, which are otherwise private.
     */
    val bookmarkUseCase: ContentBookmarkUseCase get() = contentBookmarkUseCase
    val likeUseCase: ContentLikeUseCase get() = contentLikeUseCase
}
