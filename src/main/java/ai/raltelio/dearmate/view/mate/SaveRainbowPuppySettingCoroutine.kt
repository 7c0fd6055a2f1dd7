/*
 * Saves the puppy settings. If canSubmit fails, it calls registerPhotos and stops. Otherwise, for
 * SecondEvent it refetches emotion symbols, and when chatBotInfo differs from its backup it shows
 * loading and checks both names on the IO dispatcher. It then either saves the info or flags the
 * invalid names in the view model state.
 */
package ai.raltelio.dearmate.view.mate

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRainbowPuppySettingCoroutine(
    state: RainbowPuppySettingViewModel.State,
    rainbowPuppySettingViewModel: RainbowPuppySettingViewModel,
    modified: BooleanRef
) {
    if (!rainbowPuppySettingViewModel.canSubmit(state)) {
        rainbowPuppySettingViewModel.registerPhotos(state)
        return
    }

    if (rainbowPuppySettingViewModel.viewType == MateDetailEvent.SecondEvent) {
        rainbowPuppySettingViewModel.fetchEmotionSymbols(state.channelUrl)
    }

    // modified is left as it was when the info matches the backup. It becomes true only after
    // saveChatBotInfo runs, and false when a name is rejected.
    if (state.chatBotInfo != state.backupServerChatBotInfo) {
        rainbowPuppySettingViewModel.onLoadingChanged(true)
        modified.element = withContext(Dispatchers.IO) {
            val chatBotInfo = state.chatBotInfo
            // A false result from checkCaughtNudity marks a name invalid; a null userName counts
            // as valid.
            val invalidName =
                !rainbowPuppySettingViewModel.checkCaughtNudity(chatBotInfo.name)
            val invalidUserName =
                chatBotInfo.userName?.let {
                    !rainbowPuppySettingViewModel.checkCaughtNudity(it)
                } ?: false
            if (!invalidName && !invalidUserName) {
                rainbowPuppySettingViewModel.saveChatBotInfo(chatBotInfo)
                true
            } else {
                rainbowPuppySettingViewModel.updateState {
                    copy(
                        invalidPuppyName = invalidName,
                        invalidUserName = invalidUserName
                    )
                }
                false
            }
        }
    }
}
