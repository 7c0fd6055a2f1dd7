/*
 * Stores the title, with surrounding whitespace trimmed, as the channel URL and clears
 * isChannelUrlVerified, so any edited URL counts as unverified.
 */
package ai.raltelio.dearmate.view.mate

class RainbowPuppyTrimmedUpdate(
    private val title: String
) : (RainbowPuppySettingViewModel.State) -> RainbowPuppySettingViewModel.State {
    override fun invoke(state: RainbowPuppySettingViewModel.State): RainbowPuppySettingViewModel.State {
        return state.copy(
            chatBotInfo = state.chatBotInfo.copy(channelUrl = title.trim()),
            isChannelUrlVerified = false
        )
    }
}
