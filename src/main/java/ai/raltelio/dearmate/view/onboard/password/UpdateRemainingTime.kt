/*
 * Reducer that formats the remaining seconds as minutes and zero-padded seconds, so 125 seconds
 * becomes 2:05.
 */
package ai.raltelio.dearmate.view.onboard.password

class UpdateRemainingTime(
    private val remainingSeconds: Int
) : (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        val m = remainingSeconds / 60
        val s = remainingSeconds % 60
        return state.copy(
            timer = "%d:%02d".format(m, s)
        )
    }
}
