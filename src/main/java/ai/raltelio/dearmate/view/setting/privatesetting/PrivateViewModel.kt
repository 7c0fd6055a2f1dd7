/*
 * Keeps the private settings screen's state in step with the current user: each non-null user from
 * fetchUserUseCase is copied into State as a type string, an email and an isSocial flag. The
 * logout and withdraw use cases are held as public properties.
 */
package ai.raltelio.dearmate.view.setting.privatesetting

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.FetchUserUseCase
import app.model.LoginType
import app.onboard.LogoutUseCase
import app.onboard.WithdrawUseCase
import app.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PrivateViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    val logoutUseCase: LogoutUseCase,
    val withdrawUseCase: WithdrawUseCase
) : BaseViewModel<PrivateViewModel.State>(stateHandle) {
    data class State(
        val isLoading: Boolean = false,
        @JvmField
        val type: String = "",
        @JvmField
        val email: String = "",
        @JvmField
        val isSocial: Boolean? = null
    ): BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    override fun getInitialState(): State {
        return State()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState {
            copy(isLoading = isLoading)
        }
    }

    init {
        // filterNotNull drops null users, so State keeps its last values instead of resetting. A
        // null type gives type "" and isSocial true.
        fetchUserUseCase().filterNotNull().onEach {
            updateState {
                copy(
                    type = it.type?.toString() ?: "",
                    email = it.email,
                    isSocial = it.type != LoginType.EMAIL
                )
            }
        }.launchIn(viewModelScope)

    }
}
