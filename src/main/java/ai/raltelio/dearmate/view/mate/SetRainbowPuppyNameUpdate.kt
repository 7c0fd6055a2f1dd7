/*
 * Sets the chat bot name with surrounding whitespace trimmed, so " Max " becomes "Max", and clears
 * invalidUserName.
 */
package ai.raltelio.dearmate.view.mate

class SetRainbowPuppyNameUpdate(
    private val name: String
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State {

    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        return state.copy(
            chatBotInfo = state.chatBotInfo.copy(name = name.trim()),
            invalidUserName = false
        )
    }
}
