/*
 * Replaces the chatbot info's userName with the value as given, without trimming, and leaves every
 * other state field as it was.
 */
package ai.raltelio.dearmate.view.mate

class RainbowPuppyValueUpdate(
    private val value: String
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State {
    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        return state.copy(
            chatBotInfo = state.chatBotInfo.copy(userName = value)
        )
    }
}
