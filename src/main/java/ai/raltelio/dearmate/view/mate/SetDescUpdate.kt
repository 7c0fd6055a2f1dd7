/*
 * A RainbowPuppySettingViewModel reducer that sets only desc and keeps every other field.
 */
package ai.raltelio.dearmate.view.mate

/**
 * Sets chatBotInfo.desc as typed into the description field (no trimming, like the user name).
 */
class SetDescUpdate(
    private val desc: String
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State {
    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        // A nested copy: both the State and its chatBotInfo are new objects, and the old ones are
        // left unchanged.
        return state.copy(
            chatBotInfo = state.chatBotInfo.copy(desc = desc)
        )
    }
}
