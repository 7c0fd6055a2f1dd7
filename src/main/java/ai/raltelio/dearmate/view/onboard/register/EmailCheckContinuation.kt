package ai.raltelio.dearmate.view.onboard.register


/**
 * 입력한 이메일의 사용 가능 여부 확인
 * @param viewModel 회원가입 뷰모델과 연결
 */
internal class EmailCheckContinuation(
    private val viewModel: RegisterViewModel,
) {

    /**
     * Checks the email held in the current state, not a passed value. Every outcome resets
     * isEnableDuplicate to false.
     */
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)

        val result = runCatching {
            viewModel.checkEmailUseCase.checkEmail(viewModel.state.value.email)
        }

        // Any exception from the check, not only a format error, shows the format message.
        result.onFailure {
            viewModel.updateState {
                copy(
                    isValidCheckEmail = false,
                    emailError = "이메일 형식으로 입력해주세요.",
                    isEnableDuplicate = false
                )
            }
        }

        // Loading is cleared before the success branch runs, so it is already off when the message
        // is emitted.
        viewModel.onLoadingChanged(false)

        result.onSuccess { isAvailable ->
            if (isAvailable) {
                viewModel.updateState {
                    copy(
                        isValidCheckEmail = true,
                        emailError = null,
                        isEnableDuplicate = false
                    )
                }
                // Emitted only after the state shows the email as available.
                viewModel.mutableMessages.emit(Unit)
            } else {
                viewModel.updateState {
                    copy(
                        isValidCheckEmail = false,
                        emailError = "이미 사용 중인 이메일입니다.",
                        isEnableDuplicate = false
                    )
                }
            }
        }
    }
}
