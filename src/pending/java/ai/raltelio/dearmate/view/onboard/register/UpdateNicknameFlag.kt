package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 확인한 닉네임 저장, 이전 확인값과의 변경 여부를 holder 에 기록
 */
internal class UpdateNicknameFlag(
    private val nickname: String,
    private val holder: BooleanRef
) : (RegisterUiState) -> RegisterUiState {
    
    override fun invoke(s: RegisterUiState): RegisterUiState {
        // This reads as (nickname != checkedNickname) != isNicknameAvailable, a boolean XOR. For
        // example, a changed nickname with available true gives false.
        holder.element = nickname != s.checkedNickname != s.isNicknameAvailable

        // Afterwards the nickname always counts as checked and available.
        return s.copy(
            checkedNickname = nickname,
            isNicknameChecked = true,
            isNicknameAvailable = true,
        )
    }
}
