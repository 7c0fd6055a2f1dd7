/*
 * Keeps the block screen's data: State holds the loading flag and a list of User2. The init block
 * copies every change of that list into blocks, a StateFlow of AvatarInfo. It also starts loading
 * at construction through BlockedListLoader. onLoadingChanged writes the flag back into state.
 */
package ai.raltelio.dearmate.view.setting.block

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.avatar.AvatarInfo
import app.block.BlockedListLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.domain.user.BlockUseCase
import app.domain.user.GetBlockedUseCase
import app.model.User2

class BlockViewModel(
    stateHandle: SavedStateHandle,
    val blockUseCase: BlockUseCase,
    val getBlockedUseCase: GetBlockedUseCase
) : BaseViewModel<BlockViewModel.State>(stateHandle) {

    override fun getInitialState() = State()

    /**
     * Starts as an empty list and is filled on the first state emission.
     */
    private val stateFlow = MutableStateFlow(listOf<AvatarInfo>())
    @JvmField
    val blocks = stateFlow.asStateFlow()

    init {
        // distinctUntilChangedBy skips emissions where only isLoading changed, so the mapping runs
        // again only when blocks differs. A null profileImage becomes an empty string.
        state.distinctUntilChangedBy { it.blocks }
            .onEach { current -> stateFlow.value = current.blocks.map { item -> AvatarInfo(item.profileImage ?: "", item.nickname, item.userId) } }
            .launchIn(viewModelScope)

        // Loads the blocked list in viewModelScope; failures go to errorHandler.
        viewModelScope.launch(errorHandler, block = { BlockedListLoader(this@BlockViewModel)() })
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    data class State(val isLoading: Boolean = false, val blocks: List<User2> = emptyList()) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }
}
