/*
 * Holds the search-result screen state for a keyword and turns it into list items. Each new
 * non-empty keyword from the SavedStateHandle starts a SearchContinuation run. Every change to
 * State.contents is mapped, together with the current keyword, into ui models published on
 * uiItems. Like and bookmark notices start FetchLikeContinuation or FetchBookmarkContinuation with
 * a true or false flag and the content id, while comment inserts and deletes adjust the matching
 * content by its index. State is saved to and restored from a Parcel through SavedState, one field
 * at a time in a fixed order.
 */
package ai.raltelio.dearmate.view.search.result

import app.domain.user.FetchUserUseCase
import app.model.ContentAction
import app.model.Content
import app.result.model.ResultContentUiModel
import app.model.CommentChange
import app.platform.FontProvider
import app.search.result.FetchBookmarkContinuation
import app.search.result.FetchLikeContinuation
import app.search.result.SearchContinuation
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import data.Checker
import interactor.ContentBookmarkUseCase
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.ContentReportHolder
import interactor.NoticeFlowUseCase
import ui.mate.mapper.MateContentMapper
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SearchResultFollowViewModel(
    stateHandle: SavedStateHandle,
    val getContentUseCase: ContentReportHolder,
    val contentBookmarkUseCase: ContentBookmarkUseCase,
    val contentLikeUseCase: ContentLikeUseCase,
    fetchUserUseCase: FetchUserUseCase,
    fetchContentEventUseCase: NoticeFlowUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    resourceProvider: FontProvider,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<SearchResultFollowViewModel.State>(stateHandle), Checker by chattingRoomGenerator {

    /**
     * Read from the SavedStateHandle key "STATE_KEYWORD" and defaults to an empty string; the
     * search collector drops empty values, so no search runs until a keyword is set.
     */
    val keyword: StateFlow<String> = stateHandle.getStateFlow("STATE_KEYWORD", "")

    /**
     * Written only by the contents collector below; callers see it read-only through uiItems.
     */
    private val items = MutableStateFlow<List<ResultContentUiModel>>(emptyList())
    @JvmField
    val uiItems: StateFlow<List<ResultContentUiModel>> = items.asStateFlow()
    val events: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()

    private val itemMapper = MateContentMapper(resourceProvider)

    init {
        viewModelScope.launch {
            // filterNotNull skips null users, so State keeps its earlier profile fields (at first
            // a null image and an empty nickname) until a user arrives.
            fetchUserUseCase().filterNotNull().collect {
                updateState {
                    copy(
                        userProfileImage = it.profileImage,
                        userNickname = it.nickname
                    )
                }
            }
        }

        viewModelScope.launch {
            // distinctUntilChanged means the keywords "cat", "cat" start one search, while "cat",
            // "dog", "cat" start three. Each search runs in its own child coroutine under
            // errorHandler, so this collector goes on receiving keywords while a search runs.
            keyword.filter { it.isNotEmpty() }.distinctUntilChanged().collect {
                viewModelScope.launch(
                    errorHandler,
                    block = { SearchContinuation(this@SearchResultFollowViewModel, it).run() }
                )
            }
        }

        viewModelScope.launch {
            // Keyed on contents only, so updates that change just isLoading or the user fields do
            // not remap the list.
            state.distinctUntilChangedBy { it.contents }.collect {
                // The keyword is read from keyword.value when the mapping runs, so contents are
                // always paired with whichever keyword is current at that moment.
                val uiModels = itemMapper(keyword.value to it.contents)
                items.value = uiModels
            }
        }

        viewModelScope.launch {
            // Each notice is handled in its own coroutine under errorHandler, so a slow like or
            // bookmark update does not hold back collecting the next notice.
            fetchContentEventUseCase.observeNotices().collect { event ->
                when (event) {
                    is ContentAction.AddLike -> viewModelScope.launch(
                        errorHandler,
                        block = { FetchLikeContinuation(this@SearchResultFollowViewModel, true, event.id).run() }
                    )

                    is ContentAction.RemoveLike -> viewModelScope.launch(
                        errorHandler,
                        block = { FetchLikeContinuation(this@SearchResultFollowViewModel, false, event.id).run() }
                    )

                    is ContentAction.AddBookmark -> viewModelScope.launch(
                        errorHandler,
                        block = { FetchBookmarkContinuation(this@SearchResultFollowViewModel, true, event.id).run() }
                    )

                    is ContentAction.RemoveBookmark -> viewModelScope.launch(
                        errorHandler,
                        block = { FetchBookmarkContinuation(this@SearchResultFollowViewModel, false, event.id).run() }
                    )
                }
            }
        }

        viewModelScope.launch(errorHandler) {
            // Comment events are handled inline and in arrival order, with no child coroutine per
            // event.
            fetchCommentEventUseCase.observeContent().collect { event ->
                when (event) {
                    is CommentChange.Insert -> {
                        // The lookup uses contents as they are at this moment; indexOfFirst gives
                        // -1 when the content is not among the results, and then nothing changes.
                        val index = state.value.contents.indexOfFirst { it.id == event.contentId }
                        if (index >= 0) {
                            updateState(IncrementItemCountStateUpdate(index))
                        }
                    }

                    is CommentChange.Delete -> {
                        val index = state.value.contents.indexOfFirst { it.id == event.contentId }
                        if (index >= 0) {
                            updateState(DecrementItemCountStateUpdate(index))
                        }
                    }                    else -> {}

                }
            }
        }
    }

    /**
     * Starting state: not loading, no contents, no profile image and an empty nickname.
     */
    override fun getInitialState(): State {
        return State()
    }

    data class State(
        @JvmField
        val isLoading: Boolean = false,
        val contents: List<Content> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : BaseViewModel.ViewState {

        /**
         * Copies all four fields into the Parcelable form used for saving.
         */
        override fun getSavedState(): Parcelable {
            return SavedState(
                isLoading = isLoading,
                contents = contents,
                userProfileImage = userProfileImage,
                userNickname = userNickname
            )
        }

        data class SavedState(
            val isLoading: Boolean,
            val contents: List<Content>,
            val userProfileImage: String?,
            val userNickname: String
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * The write order must match the read order in createFromParcel: loading flag, content
             * count, each content, image, nickname. For two contents this writes an int flag, the
             * int 2, two parcelables and then two strings.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (isLoading) 1 else 0)
                // The count goes first so the reader knows how many parcelables to read before the
                // strings.
                dest.writeInt(contents.size)
                for (item in contents) {
                    dest.writeParcelable(item, flags)
                }
                // writeString accepts null, so a missing profile image comes back as null.
                dest.writeString(userProfileImage)
                dest.writeString(userNickname)
            }

            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val isLoading = parcel.readInt() != 0
                    val size = parcel.readInt()
                    val contents = ArrayList<Content>(size)
                    for (i in 0 until size) {
                        // Reads with this class's class loader; the !! throws if any entry comes
                        // back null.
                        contents.add(parcel.readParcelable(SavedState::class.java.classLoader)!!)
                    }
                    return SavedState(
                        isLoading = isLoading,
                        contents = contents,
                        userProfileImage = parcel.readString(),
                        userNickname = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /** Chats opened from the results: (mate name, mate id). */
    val openChatEvent: SharedFlow<Pair<String, Int>> = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()
}
