/*
 * Loads the user's notice into ProfileNoticeState once and saves edits through editNotice. save
 * runs in viewModelScope, and its failures go to errorHandler. The screen listens on notice and
 * closes when it emits.
 */
package ai.raltelio.dearmate.view.setting.profilenotice

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.FetchUserUseCase
import app.domain.user.UpdateNoticeUseCase
import app.notice.coroutine.editNotice
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 방명록 공지: the notice shown on top of the user's guestbook, edited and saved.
 */
class ProfileNoticeViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    val updateNoticeUseCase: UpdateNoticeUseCase
) : BaseViewModel<ProfileNoticeViewModel.ProfileNoticeState>(stateHandle) {

    data class ProfileNoticeState(
        @JvmField val isLoading: Boolean = false,
        @JvmField val content: String? = null,
        @JvmField val isValid: Boolean? = null
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }

    /** Emits once the notice is saved, so the screen can close. */
    val _notice = MutableSharedFlow<Unit>()
    /**
     * A read-only view of _notice; with no replay, an emission reaches only the collectors active
     * at that moment.
     */
    val notice = _notice.asSharedFlow()

    init {
        // The current notice fills the field once, when the screen opens.
        viewModelScope.launch(errorHandler) {
            // filterNotNull skips null users and first stops after one, so later user updates here
            // never overwrite typed text; a user without a notice leaves content null.
            val current = fetchUserUseCase().filterNotNull().first().notice
            updateState { copy(content = current) }
        }
    }

    override fun getInitialState() = ProfileNoticeState()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    fun save() = viewModelScope.launch(errorHandler) { editNotice() }
}
