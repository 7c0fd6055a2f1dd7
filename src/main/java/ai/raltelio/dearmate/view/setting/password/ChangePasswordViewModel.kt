package ai.raltelio.dearmate.view.setting.password

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.domain.user.ChangePasswordUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * 비밀번호 변경 뷰 모델.
 *
 * @param changePasswordUseCase 비밀번호 변경 유스케이스.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel<ChangePasswordViewModel.State>(stateHandle) {

    /**
     * UI 상태.
     *
     * @param current 현재 비밀번호.
     * @param isValidCurrent 현재 비밀번호 유효성 여부.
     * @param pwd 변경할 비밀번호.
     * @param pwdConfirm 변경비밀번호 확인.
     * @param isValidPwd 변경할 비밀번호 유효성 여부.
     * @param isValidPwdConfirm 변경할 비밀번호 확인 유효성 여부.
     * @param isLoading 로딩 여부.
     * @param isSuccess 성공 여부.
     */
    @Parcelize
    data class State(
        @JvmField val isLoading: Boolean = false,
        @JvmField val current: String? = null,
        @JvmField val isValidCurrent: Boolean? = null,
        @JvmField val pwd: String? = null,
        @JvmField val pwdConfirm: String? = null,
        @JvmField val isValidPwd: Boolean? = null,
        @JvmField val isValidPwdConfirm: Boolean? = null,
        @JvmField val isSuccess: Boolean = false
    ): BaseViewModel.ViewState, Parcelable {

        /**
         * 저장 상태.
         *
         * UI 상태에서 중요한 상태만 저장한다.
         *
         * @param isLoading 로딩 여부.
         * @param current 현재 비밀번호.
         * @param isValidCurrent 현재 비밀번호 유효성 여부.
         * @param pwd 변경할 비밀번호.
         * @param pwdConfirm 변경비밀번호 확인.
         * @param isValidPwd 변경할 비밀번호 유효성 여부.
         * @param isValidPwdConfirm 변경할 비밀번호 확인 유효성 여부.
         */
        @Parcelize
        data class SavedState(
            val isLoading: Boolean = false,
            val current: String? = null,
            val isValidCurrent: Boolean? = null,
            val pwd: String? = null,
            val pwdConfirm: String? = null,
            val isValidPwd: Boolean? = null,
            val isValidPwdConfirm: Boolean? = null
        ): Parcelable

        /**
         * Only the fields of SavedState are kept. isSuccess is left out, so it is never written to
         * the saved state handle.
         */
        override fun getSavedState(): Parcelable {
            val savedState = SavedState(
                isLoading = isLoading,
                current = current,
                isValidCurrent = isValidCurrent,
                pwd = pwd,
                pwdConfirm = pwdConfirm,
                isValidPwd = isValidPwd,
                isValidPwdConfirm = isValidPwdConfirm
            )
            return savedState
        }
    }

    /**
     * Every field starts unset. A null validity flag means no input has been checked yet, which
     * differs from a failed check.
     */
    override fun getInitialState() = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Sends the current and the new password; on success the screen shows its completion dialog.
     */
    fun changePassword() = viewModelScope.launch(errorHandler) {
        onLoadingChanged(true)
        changePasswordUseCase(state.value.current.orEmpty(), state.value.pwd.orEmpty())
        updateState { copy(isLoading = false, isSuccess = true) }
    }
}
