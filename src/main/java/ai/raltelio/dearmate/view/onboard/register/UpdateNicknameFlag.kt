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
        // True when the new nickname differs from the previously confirmed description.
        holder.element = nickname != s.description

        // Afterwards the description always counts as changed and valid.
        return s.copy(
            description = nickname,
            isDescriptionChanged = true,
            isDescriptionValid = true,
        )
    }
}
