package ai.raltelio.dearmate.view.onboard.password

class ShowVerificationCode(private val verificationCode: String) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    /**
     * Stores the received code and turns loading, verify and the timer off together.
     */
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(
            isLoading = false,
            isVerifyEnabled = false,
            isTimerRunning = false,
            verificationCode = verificationCode
        )
    }
}
