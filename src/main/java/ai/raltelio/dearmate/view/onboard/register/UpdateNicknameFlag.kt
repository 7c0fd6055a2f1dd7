package ai.raltelio.dearmate.view.onboard.register

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 확인한 닉네임 저장, 이전 확인값과의 변경 여부를 holder 에 기록
 */
internal class UpdateNicknameFlag(
    private val nickname: String,
    private val holder: BooleanRef
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State {
        // This reads as (nickname != description) != isDescriptionValid, a boolean XOR. For
        // example, a changed nickname with available true gives false.
        holder.element = nickname != s.description != s.isDescriptionValid

        // Afterwards the description always counts as changed and valid.
        return s.copy(
            description = nickname,
            isDescriptionChanged = true,
            isDescriptionValid = true,
        )
    }
}
