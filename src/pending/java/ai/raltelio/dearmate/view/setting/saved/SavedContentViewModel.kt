package ai.raltelio.dearmate.view.setting.saved

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import chat.ChattingRoomGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import date.formatDate
import extensions.formatShort
import comment.ui.ContentImageUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import model.ContentEntity
import model.ContentEvent
import app.model.Question
import strings.processBreakline
import app.content.model.ContentUiModel
import usecase.BookmarkUseCase
import usecase.ContentEventUseCase
import usecase.FetchBookmarkedContentsUseCase
import usecase.LikeUseCase
import user.FetchUserUseCase

@HiltViewModel
class SavedContentViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,

    private val getBookmarkedContentsUseCase: FetchBookmarkedContentsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val likeUseCase: LikeUseCase,

    contentEventUseCase: ContentEventUseCase,
    private val chattingRoomGenerator: ChattingRoomGenerator,
) : BaseViewModel<SavedContentViewModel.State>(stateHandle), ChattingRoomGenerator {

    /**
     * Display models derived from State.contents. The list is rebuilt only when contents changes.
     */
    private val _uiState = MutableStateFlow<List<ContentUiModel>>(emptyList())
    val uiState = _uiState.asStateFlow()

    val uiEventFlow = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()

    init {
        // The first load shows the refresh indicator.
        refresh(refreshLayout = true)

        fetchUserUseCase()
            .onEach {
                updateState { copy(userProfileImage = it.profileImage, userNickname = it.nickname) }
            }
            .launchIn(viewModelScope)

        // Changes to isLoading or to the user profile leave the display list untouched.
        state.distinctUntilChangedBy { it.contents }
            .onEach {
                // hasImage depends only on the first image being a non-empty string, so a post
                // with no images gives false. hasMultipleImage needs at least two images.
                _uiState.emit(
                    it.contents.map { content ->
                        ContentUiModel(
                            id = content.id,
                            nickname = content.user.nickname,
                            profileImage = content.user.profileImage,
                            formatContent = content.content.processBreakline(),
                            images = content.images.map { image -> ContentImageUiModel(image) },
                            hasImage = content.images.firstOrNull()?.isNotEmpty() ?: false,
                            hasMultipleImage = (content.images.size > 1),
                            formatDate = formatDate(content.createdAt),
                            isLiked = content.liked,
                            formatLikeCount = content.likeCount.formatShort,
                            formatReplyCount = content.replyCount.formatShort,
                            isBookmarked = content.bookmarked,
                            userId = content.user.id,
                        )
                    }
                )
            }
            .launchIn(viewModelScope)

        // Like and bookmark events patch the matching item in place instead of triggering a
        // refetch.
        contentEventUseCase()
            .onEach {
                when (it) {
                    is ContentEvent.BookmarkAdded -> {
                        updateBookmarkState(isBookmarked = true, contentId = it.contentId)
                    }
                    is ContentEvent.BookmarkRemoved -> {
                        updateBookmarkState(isBookmarked = false, contentId = it.contentId)
                    }
                    is ContentEvent.LikeAdded -> {
                        updateLikeState(isLiked = true, contentId = it.contentId)
                    }
                    is ContentEvent.LikeRemoved -> {
                        updateLikeState(isLiked = false, contentId = it.contentId)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun setInitialState() = State()

    /**
     * The state is written to the saved-state handle only when its bundle is non-null. Exceptions
     * are printed and swallowed, so a failed update never reaches the caller.
     */
    override fun setLoadingState(isLoading: Boolean) {
        try {
            val newState = mutableState.updateAndGet { it.copy(isLoading = isLoading) }

            newState.bundle?.let { savedStateHandle[KEY_STATE] = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * refreshLayout decides whether the loading indicator shows while fetching. A successful fetch
     * clears it in the same update that stores the contents.
     */
    fun refresh(refreshLayout: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            setLoadingState(isLoading = refreshLayout)
            val contents = getBookmarkedContentsUseCase()
            updateState { copy(isLoading = false, contents = contents) }
        }
    }

    /**
     * Each event runs in its own coroutine. An id that is not in the list leaves the state
     * unchanged.
     */
    private fun updateBookmarkState(isBookmarked: Boolean, contentId: Int) {
        viewModelScope.launch(exceptionHandler) {
            updateState(UpdateBookmarkStateLambda(contentId = contentId, bookmarked = isBookmarked))
        }
    }

    private fun updateLikeState(isLiked: Boolean, contentId: Int) {
        viewModelScope.launch(exceptionHandler) {
            updateState(UpdateLikeStateLambda(contentId = contentId, liked = isLiked))
        }
    }

    override suspend fun openChattingRoom(partnerId: Int, type: Int): Boolean =
        chattingRoomGenerator.openChattingRoom(partnerId, type)

    /**
     * bundle always returns null, so this state is never saved to the handle.
     */
    data class State(
        val isLoading: Boolean = false,

        val contents: List<ContentEntity> = emptyList(),
        val questions: List<Question> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : ViewState {
        override val bundle: Parcelable?
            get() = null
    }

    companion object {
        private const val KEY_STATE = "keyState"
    }
}
