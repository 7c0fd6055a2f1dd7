/*
 * Reducer that stores the confirmation input and flags whether it equals the new password.
 */
package ai.raltelio.dearmate.view.setting.password

import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel.State

/**
 * 새로운 비밀번호 확인 일치 여부 업데이트. (비밀번호 변경)
 */
class PasswordMatchUpdate(
    private val model: ChangePasswordViewModel,
    private val pwd: String
) : (State) -> State {

    override fun invoke(prevState: State): State {

        // Reads pwd from the view model's current state, not prevState; a null pwd never matches.
        val pwdMatches = model.state.value.pwd == pwd

        val newState = prevState.copy(
            pwdConfirm = pwd,
            isValidPwdConfirm = pwdMatches
        )

        return newState
    }
}
