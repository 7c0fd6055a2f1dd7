/*
 * Fetches custom chatbots through the view model's use case and hands them to ProfileCache to
 * rebuild its profiles.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.main.mate.MainMateViewModel
import data.ProfileCache

suspend fun updateCustomChatBotList(model: MainMateViewModel) {
    val flow = model.chatBotUseCase
    val groups = flow.fetchCustomChatBots()

    ProfileCache.rebuildProfiles(groups)
}
