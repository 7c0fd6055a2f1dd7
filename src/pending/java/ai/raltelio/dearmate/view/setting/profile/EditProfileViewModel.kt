package ai.raltelio.dearmate.view.setting.profile

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.util.CoroutineScopes
import domain.CheckNicknameUseCase
import domain.FetchUserUseCase
import app.domain.user.UpdateProfileUseCase
import fs.y_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import app.usecase.CheckStringForForbiddenWordUseCase

class EditProfileViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val checkNicknameUseCase: CheckNicknameUseCase,
    private val checkStringUseCase: CheckStringForForbiddenWordUseCase,
    private val resourceProvider: FontProvider
) : BaseViewModel<EditProfileViewModel.State>(stateHandle) {

    /**
     * savedState is always null, so none of these fields are offered for saving.
     */
    data class State(
        val isLoading: Boolean = false,
        val nickname: String = "",
        val isNicknameValid: Boolean = true,
        val isValid: Boolean? = null,

        val nicknameError: String? = null,

        val profileImage: String? = null,// 프로필 이미지

        val description: String? = null, // 한 마디
        val isDescriptionValid: Boolean = true,        // 소개글 유효성 검사

        val appliedNickname: String? = null,

        val appliedDesc: String? = null,

        val isChangedNickname: Boolean = false, // 닉네임 변경이 있으면 값 넣기

        val isChangedDescription: Boolean = false,

        val isChangedProfile: Boolean = false

    ) : BaseViewModel.ViewState {
        override val savedState: Parcelable?
            get() = null
    }

    override val initialState: State
        get() = State()

    /**
     * With no replay or buffer, emit suspends until every collector takes the value, and a value
     * emitted with no collector is lost.
     */
    private val _imageEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val imageEvents: SharedFlow<Unit> = _imageEvents.asSharedFlow()

    private val _saveEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val saveEvents: SharedFlow<Unit> = _saveEvents.asSharedFlow()

    init {
        // The current and applied fields are seeded from the same user, so they match until the
        // user edits something.
        y_2(fetchUserUseCase()).onEach { user ->
            updateState {
                copy(
                    nickname = user.nickname,
                    profileImage = user.profileImage,
                    description = user.description,
                    appliedNickname = user.nickname,
                    appliedDesc = user.description
                )
            }
        }.launchIn(CoroutineScopes.scopeLoading(this))
    }

    /**
     * isLoading follows the base class callback and is not changed anywhere else here.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }
}
