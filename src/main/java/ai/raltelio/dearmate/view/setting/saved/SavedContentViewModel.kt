/*
 * Holds the bookmarked contents and turns them into row models for the saved-content screen.
 * Fetched contents go into State, and a collector rebuilds uiState whenever State's contents list
 * changes. Like and bookmark taps go to use cases, and the row changes come back through
 * observeNotices, which edits State in place instead of fetching again. Chat requests leave as
 * one-shot events on uiEventFlow, and Checker calls are delegated to the injected
 * chattingRoomGenerator.
 */
package ai.raltelio.dearmate.view.setting.saved

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import data.Checker
import dagger.hilt.android.lifecycle.HiltViewModel
import util.formatDate
import util.formatShort
import comment.ui.ContentImageUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.domain.content.FetchBookmarkedContentsUseCase
import app.model.Content
import app.model.ContentAction
import app.model.Question
import util.processBreakline
import app.content.model.ContentUiModel
import app.domain.user.FetchUserUseCase
import interactor.ContentBookmarkUseCase
import interactor.ContentLikeUseCase
import interactor.NoticeFlowUseCase
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class SavedContentViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,

    private val getBookmarkedContentsUseCase: FetchBookmarkedContentsUseCase,
    private val bookmarkUseCase: ContentBookmarkUseCase,
    private val likeUseCase: ContentLikeUseCase,

    contentEventUseCase: NoticeFlowUseCase,
    private val chattingRoomGenerator: Checker,
) : BaseViewModel<SavedContentViewModel.State>(stateHandle), Checker by chattingRoomGenerator {

    /**
     * Derived only from State.contents by the collector in init and written nowhere else.
     */
    private val _uiState = MutableStateFlow<List<ContentUiModel>>(emptyList())
    @JvmField
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped.
     */
    private val uiEvents = MutableSharedFlow<Pair<String, Int>>()
    val uiEventFlow = uiEvents.asSharedFlow()

    init {
        // Loads once at construction, with the loading indicator on.
        refresh(refreshLayout = true)

        // Null users are skipped, and each user emission copies the image and nickname into State.
        fetchUserUseCase().filterNotNull()
            .onEach {
                updateState { copy(userProfileImage = it.profileImage, userNickname = it.nickname) }
            }
            .launchIn(viewModelScope)

        // Keyed on the contents list, so changes to loading or to the user profile do not remap
        // the rows.
        state.distinctUntilChangedBy { it.contents }
            .onEach {
                // Each Content becomes one row. isVisibleImage needs a non-empty first image and
                // isMoreImage needs two or more images, so images ["", "a"] give no visible image
                // but still give more images.
                _uiState.emit(
                    it.contents.map { content ->
                        ContentUiModel(
                            id = content.id,
                            name = content.mate.name,
                            thumbnail = content.mate.profileImage.orEmpty(),
                            content = content.content.processBreakline(),
                            images = content.images.map { image -> ContentImageUiModel(image) },
                            isVisibleImage = content.images.firstOrNull()?.isNotEmpty() ?: false,
                            isMoreImage = (content.images.size > 1),
                            time = formatDate(content.createdAt),
                            isLike = content.isLike,
                            likeCount = content.likeCount.formatShort,
                            commentCount = content.commentCount.formatShort,
                            isBookmark = content.isBookmark,
                            mateId = content.mate.id,
                        )
                    }
                )
            }
            .launchIn(viewModelScope)

        // Like and bookmark notices update the matching row here; any action type not listed
        // passes through with no change.
        contentEventUseCase.observeNotices()
            .onEach {
                when (it) {
                    is ContentAction.AddBookmark -> {
                        updateBookmarkState(isBookmarked = true, contentId = it.id)
                    }
                    is ContentAction.RemoveBookmark -> {
                        updateBookmarkState(isBookmarked = false, contentId = it.id)
                    }
                    is ContentAction.AddLike -> {
                        updateLikeState(isLiked = true, contentId = it.id)
                    }
                    is ContentAction.RemoveLike -> {
                        updateLikeState(isLiked = false, contentId = it.id)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun getInitialState() = State()

    /**
     * The state is written to the saved-state handle only when its saved form is non-null.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the isLoading flag changes, and the contents are kept.
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * refreshLayout decides whether isLoading is set to true during the fetch. Either way, the
     * fetched list replaces contents as a whole and isLoading ends false. If the fetch throws,
     * that last update is skipped and the exception goes to errorHandler.
     */
    fun refresh(refreshLayout: Boolean) {
        viewModelScope.launch(errorHandler) {
            onLoadingChanged(isLoading = refreshLayout)
            val contents = getBookmarkedContentsUseCase()
            updateState { copy(isLoading = false, contents = contents) }
        }
    }

    /**
     * A removed bookmark stays in the list with isBookmark false until the next refresh, because
     * this edit only flips the flag.
     */
    private fun updateBookmarkState(isBookmarked: Boolean, contentId: Int) {
        viewModelScope.launch(errorHandler) {
            updateState(UpdateBookmarkStateLambda(contentId = contentId, bookmarked = isBookmarked))
        }
    }

    /**
     * Applies the change through UpdateLikeStateLambda; UpdateLikeLambda holds the count rule.
     */
    private fun updateLikeState(isLiked: Boolean, contentId: Int) {
        viewModelScope.launch(errorHandler) {
            updateState(UpdateLikeStateLambda(contentId = contentId, liked = isLiked))
        }
    }

    /** A tapped like or bookmark; the repository's event then updates the row. */
    fun toggleLike(contentId: Int) = viewModelScope.launch(errorHandler) { likeUseCase(contentId) }

    /**
     * The row is not touched here; it changes only through the notice handling in init.
     */
    fun toggleBookmark(contentId: Int) = viewModelScope.launch(errorHandler) { bookmarkUseCase(contentId) }

    /** Opens the chat with the mate who posted the content. */
    fun openChat(name: String, mateId: Int) = viewModelScope.launch(errorHandler) { uiEvents.emit(name to mateId) }

    /**
     * getSavedState always returns null, so this state is never saved to the handle.
     */
    data class State(
        @JvmField
        val isLoading: Boolean = false,

        val contents: List<Content> = emptyList(),
        val questions: List<Question> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : ViewState {
        override fun getSavedState(): Parcelable? = null
    }
}
