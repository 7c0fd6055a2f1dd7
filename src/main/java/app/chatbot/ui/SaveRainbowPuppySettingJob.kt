/*
 * Runs a save in a fixed order. It emits FirstAction, saves the chat bot info, clears loading,
 * then registers photos.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.MateDetailAction
import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveRainbowPuppySettingJob(
    private val state: RainbowPuppySettingViewModel.State,
    private val viewModel: RainbowPuppySettingViewModel
) {

    private val successFlag = Ref.BooleanRef()

    suspend fun run(scope: CoroutineScope) {
        viewModel.chatBotInfoFlow.emit(MateDetailAction.FirstAction)
        successFlag.element = true
        // join waits for the save to finish, so loading clears and photos register only after it.
        scope.launch { viewModel.saveChatBotInfo(state.chatBotInfo) }.join()
        viewModel.onLoadingChanged(false)
        scope.launch { viewModel.registerPhotos(state) }.join()
    }
}
