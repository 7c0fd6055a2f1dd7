/*
 * Opens the settings sheet for the activity's mate and channel, unless one under the same tag is
 * already showing, and gives it a registration callback. When the sheet reports a chatbot, the
 * callback launches ChangeChatBotInfoCoroutine in the view model's scope. It then writes the
 * chatbot into the view model's state flow and stores the resulting saved state in the saved-state
 * handle under "keyState".
 */
package ai.raltelio.dearmate.view.mate

import androidx.lifecycle.viewModelScope
import app.chatbot.ui.ChangeChatBotInfoCoroutine
import app.chatbot.ui.RegisterInfoCallback
import app.model.CustomBot
import app.util.AppUtils
import kotlinx.coroutines.launch

fun showChatBotDialog(activity: CustomChatBotDetailActivity) {
    AppUtils.showDialogIfAbsent(
        RainbowPuppySettingFragment.newInstance(
            "",
            activity.viewModel.mateId,
            activity.viewModel.channelUrl,
            "",
            object : RegisterInfoCallback {
                override fun onInfoRegistered(chatBot: CustomBot) {
                    // The launch returns at once, so the state update below runs without waiting
                    // for this coroutine.
                    activity.viewModel.viewModelScope.launch {
                        ChangeChatBotInfoCoroutine(activity.viewModel, chatBot)
                    }
                    try {
                        val stateFlow = activity.viewModel.mutableState

                        // Retry until the new state is applied atomically
                        var nextState: CustomChatBotDetailViewModel.State
                        // Each pass rereads the current value, and compareAndSet fails if another
                        // writer replaced it in between, so a concurrent update is never
                        // overwritten. The copy keeps every other field and changes only chatBot.
                        do {
                            val previousState = stateFlow.value
                            nextState = (previousState as CustomChatBotDetailViewModel.State)
                                .copy(chatBot = chatBot)
                        } while (!stateFlow.compareAndSet(previousState, nextState))

                        // When getSavedState returns null, the handle is left as it was.
                        nextState.getSavedState()
                            ?.let {
                                activity.viewModel.savedStateHandle.set(
                                    "keyState",
                                    it
                                )
                            }
                    } catch (e: Exception) {
                        // Any failure is printed and swallowed, including a state value that is
                        // not a CustomChatBotDetailViewModel.State.
                        e.printStackTrace()
                    }
                }
            }
        ),
        activity.supportFragmentManager,
        RainbowPuppySettingFragment.tag
    )
}
