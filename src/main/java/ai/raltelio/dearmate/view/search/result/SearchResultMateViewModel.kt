/*
 * Drives the mate search results screen: a keyword in the saved state handle triggers a search,
 * and the returned mates go into the view state. Those mates are then turned into display models
 * with the keyword highlighted in each name. A separate collector copies the signed-in user's
 * profile image and nickname into the same state. All three collectors run in viewModelScope.
 */
package ai.raltelio.dearmate.view.search.result

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel.State
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import data.Checker
import app.domain.user.FetchUserUseCase
import app.insets.highlightMatches
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.model.Mate
import app.platform.FontProvider
import app.result.model.ResultMateUiModel
import app.mate.usecase2.GetSearchMateListUseCase
import java.util.regex.Pattern

class SearchResultMateViewModel(
    stateHandle: SavedStateHandle,
    private val getMateListUseCase: GetSearchMateListUseCase,
    private val resourceProvider: FontProvider,
    fetchUserUseCase: FetchUserUseCase,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<State>(stateHandle), Checker {
    /**
     * Every field has a default, so the no-argument constructor gives the empty, not-loading
     * starting state.
     */
    data class State(
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val mates: List<Mate> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = "",
    ) : BaseViewModel.ViewState {
        /**
         * Copies all four fields into the parcelable snapshot, which relies on Mate being writable
         * to a Parcel.
         */
        override fun getSavedState(): Parcelable? {
            return State.SavedState(
                isLoading = isLoading,
                mates = mates,
                userProfileImage = userProfileImage,
                userNickname = userNickname
            )
        }

        @Parcelize
        private data class SavedState(
            val isLoading: Boolean,
            val mates: List<Mate>,
            val userProfileImage: String?,
            val userNickname: String,
        ) : Parcelable
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Read under STATE_KEYWORD with an empty default, so it survives process recreation and starts
     * blank.
     */
    private val keyword: StateFlow<String> =
        stateHandle.getStateFlow(STATE_KEYWORD, "")

    /**
     * Only the third collector in init writes this list.
     */
    private val matesState: MutableStateFlow<List<ResultMateUiModel>> = MutableStateFlow(emptyList())
    @JvmField
    val mates: StateFlow<List<ResultMateUiModel>> = matesState.asStateFlow()

    val events: SharedFlow<Any> = MutableSharedFlow<Any>().asSharedFlow()

    init {
        // Null users are dropped, so the profile fields keep their last value until a non-null
        // user arrives.
        fetchUserUseCase().filterNotNull().onEach { user ->
            updateState {
                copy(
                    userProfileImage = user.profileImage,
                    userNickname = user.nickname
                )
            }
        }.launchIn(viewModelScope)

        // The filter runs before the comparison, so for "an", "", "an" the empty value is dropped
        // and the second "an" equals the last passed value, so only one search runs.
        keyword.filter {
            it.isNotEmpty()
        }.distinctUntilChanged().onEach {
            searchMates(it)
        }.launchIn(viewModelScope)

        // Rebuilds display models only when the mates list changes, so profile updates do not redo
        // the highlighting.
        state.distinctUntilChangedBy {
            it.mates
        }.onEach { state ->
            // Highlights the searched keyword inside each mate's name
            val pattern = Pattern.compile("(${Pattern.quote(keyword.value)})")
            val mates = state.mates.map {
                with(it) {
                    ResultMateUiModel(
                        id = id,
                        profile = profileImage,
                        name = name.highlightMatches(
                            pattern,
                            resourceProvider.getColor(R.color.keycolor03)
                        ),
                        desc = description
                    )
                }
            }

            matesState.value = mates
        }.launchIn(viewModelScope)
    }

    private fun searchMates(keyword: String) {
        // Failures go to errorHandler and leave the previous mates in state.
        viewModelScope.launch(errorHandler) {
            val mates = getMateListUseCase.getSearchMateList(keyword)
            updateState { copy(mates = mates) }
        }
    }

    /**
     * Delegates to the injected checker and adds no rule of its own.
     */
    override suspend fun isAllowed(
        selfId: Int,
        mateId: Int
    ): Boolean {
        return chattingRoomGenerator.isAllowed(selfId, mateId)
    }

    companion object {
        private const val STATE_KEYWORD = "STATE_KEYWORD"
    }

    val mateListUseCase: GetSearchMateListUseCase get() = getMateListUseCase

    /** Chats opened from the results: (mate name, mate id). */
    val openChatEvent: SharedFlow<Pair<String, Int>> = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()
}
