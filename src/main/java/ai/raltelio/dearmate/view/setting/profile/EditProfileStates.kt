/*
 * Profile-form transitions written as function objects, each taking the EditProfileViewModel State
 * and returning a changed copy. The text steps, NicknameChangedState for the description and
 * NicknameValidationState for the nickname, recompute isValid through withValidity. The
 * forbidden-word and taken-name steps force the form invalid, and RestoreSavedFields resets the
 * fields and their applied baselines from a User2.
 */
package ai.raltelio.dearmate.view.setting.profile

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel.State
import app.model.User2
import kotlin.jvm.internal.Ref
import validation.UserPatterns

/**
 * The state updates of the profile form. Saving is possible when something changed and both the
 * nickname and the description are valid.
 */
private fun State.withValidity() = copy(
    isValid = (isChangedNickname || isChangedDescription || isChangedProfile) && isNicknameValid && isDescriptionValid
)

/** A typed description; [isChanged] tells whether it differs from the one shown before. */
class NicknameChangedState(private val description: String, private val isChanged: Ref.BooleanRef) : (State) -> State {
    override fun invoke(state: State): State {
        // Compared with the previous state's text, so the caller learns whether this edit changed
        // anything. isChangedDescription instead compares with the saved appliedDesc, where null
        // counts as empty.
        isChanged.element = state.description != description
        return state.copy(
            description = description,
            isDescriptionValid = true,
            isChangedDescription = description != state.appliedDesc.orEmpty()
        ).withValidity()
    }
}

/** A typed nickname with its check: Hangul only, at least two, and not taken ([isDuplicated]; null when the check failed). */
class NicknameValidationState(private val nickname: String, private val isDuplicated: Boolean?) : (State) -> State {
    override fun invoke(state: State): State {
        val error = when {
            // The pattern is checked first, so a one-letter name gets the Hangul message even when
            // isDuplicated is true.
            !UserPatterns.NICKNAME.matcher(nickname).matches() -> "한글 최소 2자 이상 입력해주세요."
            // Only a definite true marks a duplicate; null lets the name pass.
            isDuplicated == true -> "이미 사용중인 닉네임입니다."
            else -> null
        }
        return state.copy(
            nickname = nickname,
            isNicknameValid = error == null,
            nicknameError = error,
            isChangedNickname = nickname != state.appliedNickname
        ).withValidity()
    }
}

/** The nickname holds a forbidden word. */
class UpdateStateWithMessage(private val viewModel: EditProfileViewModel) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        isNicknameValid = false,
        nicknameError = viewModel.resourceProvider.getString(R.string.common_msg_error_text_contains_forbidden_word_for_nickname),
        isValid = false
    )
}

/** The server refused the nickname as taken. */
object NicknameTakenState : (State) -> State {
    override fun invoke(state: State) = state.copy(isNicknameValid = false, nicknameError = "이미 사용중인 닉네임입니다.", isValid = false)
}

/** The saved profile becomes the form's starting point again. */
class RestoreSavedFields(private val user: User2) : (State) -> State {
    /**
     * The validity and changed flags keep their values and only isValid is cleared, so saving
     * stays off until the next text step recomputes it.
     */
    override fun invoke(state: State) = state.copy(
        nickname = user.nickname,
        profileImage = user.profileImage,
        description = user.description,
        appliedNickname = user.nickname,
        appliedDesc = user.description,
        isValid = false
    )
}
