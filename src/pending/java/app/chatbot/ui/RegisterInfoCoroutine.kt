/*
 * Reloads the saved chat bots and rebuilds the profile cache from them. It then reports this bot's
 * saved copy to the pending save listener.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel
import data.ProfileCache

internal class RegisterInfoCoroutine(
    private val viewModel: RainbowPuppySettingViewModel,
    private val chatBot: ChatBotUiModel
) {

    suspend fun run() {
        val savedBots = viewModel.chatBotUseCase.fetchAll()
        ProfileCache.rebuildProfiles(savedBots)

        // Both the id and the channel URL must match. With no match, or with no listener, nothing
        // is reported.
        val target = savedBots.find { it.chatBotId == chatBot.chatBotId && it.channelUrl == chatBot.channelUrl }
        if (target != null) {
            val l = viewModel.pendingSaveListener
            l?.onInfoRegistered(target)
        }
    }
}
