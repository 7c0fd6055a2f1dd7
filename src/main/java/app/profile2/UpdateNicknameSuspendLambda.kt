/*
 * Checks the nickname for duplicates against the applied nickname and passes the nickname and the
 * result to the NicknameValidationState reducer.
 */
package app.profile2

import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel
import ai.raltelio.dearmate.view.setting.profile.NicknameValidationState

class UpdateNicknameSuspendLambda(
    private val viewModel: EditProfileViewModel,
    private val nickname: String
) {
    suspend operator fun invoke() {
        // Any failure of the check becomes null, so the reducer receives null instead of an
        // exception.
        val isDuplicated = runCatching {
            viewModel.checkNicknameUseCase(nickname, viewModel.state.value.appliedNickname.orEmpty())
        }.getOrNull()
        viewModel.updateState(NicknameValidationState(nickname, isDuplicated))
    }
}
