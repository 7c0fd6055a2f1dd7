/*
 * Holds the edit-profile screen state and exposes its updates. On creation it subscribes to the
 * user flow, skips nulls, and copies the nickname, image and description into both the editable
 * and the applied fields. Edits and saving run the suspend lambdas in viewModelScope with
 * errorHandler. imageEvents and saveEvents are signal-only shared flows that the activity
 * collects.
 */
package ai.raltelio.dearmate.view.setting.profile

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.CheckNicknameUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.UpdateProfileUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.profile2.EditProfileSaveSuspendLambda
import app.profile2.UpdateDescriptionSuspendLambda
import app.profile2.UpdateNicknameSuspendLambda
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
    val updateProfileUseCase: UpdateProfileUseCase,
    val checkNicknameUseCase: CheckNicknameUseCase,
    val checkStringUseCase: CheckStringForForbiddenWordUseCase,
    val resourceProvider: FontProvider
) : BaseViewModel<EditProfileViewModel.State>(stateHandle) {

    /**
     * The state is immutable and is replaced through copy inside updateState. In this class,
     * appliedNickname and appliedDesc are set only from the fetched user, alongside the editable
     * fields.
     */
    data class State(
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val nickname: String = "",
        @JvmField
        val isNicknameValid: Boolean = true,
        @JvmField
        val isValid: Boolean? = null,

        @JvmField
        val nicknameError: String? = null,

        @JvmField
        val profileImage: String? = null,// 프로필 이미지

        @JvmField
        val description: String? = null, // 한 마디
        @JvmField
        val isDescriptionValid: Boolean = true,        // 소개글 유효성 검사

        val appliedNickname: String? = null,

        val appliedDesc: String? = null,

        val isChangedNickname: Boolean = false, // 닉네임 변경이 있으면 값 넣기

        val isChangedDescription: Boolean = false,

        val isChangedProfile: Boolean = false

    ) : BaseViewModel.ViewState {
        /**
         * No parcelable snapshot is provided for this state.
         */
        override fun getSavedState(): Parcelable? = null
    }

    override fun getInitialState() = State()

    /**
     * With default arguments there is no replay and no buffer. emit suspends until every collector
     * has taken the value, and anything emitted while nobody collects is dropped.
     */
    val mutableImageEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val imageEvents: SharedFlow<Unit> = mutableImageEvents.asSharedFlow()

    val mutableSaveEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val saveEvents: SharedFlow<Unit> = mutableSaveEvents.asSharedFlow()

    init {
        // Every emission from the user flow overwrites nickname and description, including any
        // edits already in the state.
        fetchUserUseCase().filterNotNull().onEach { user ->
            updateState {
                copy(
                    nickname = user.nickname,
                    profileImage = user.profileImage,
                    description = user.description,
                    appliedNickname = user.nickname,
                    appliedDesc = user.description
                )
            }
        }.launchIn(viewModelScope)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Each call launches its own coroutine, and a later call does not cancel an earlier one, so
     * two quick calls both run to completion.
     */
    fun updateNickname(nickname: String) = viewModelScope.launch(errorHandler) { UpdateNicknameSuspendLambda(this@EditProfileViewModel, nickname)() }

    fun updateDescription(description: String) = viewModelScope.launch(errorHandler) { UpdateDescriptionSuspendLambda(this@EditProfileViewModel, description)() }

    fun save() = viewModelScope.launch(errorHandler) { EditProfileSaveSuspendLambda(this@EditProfileViewModel)() }
}
