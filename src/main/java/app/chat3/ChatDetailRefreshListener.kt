/*
 * When a custom bot's info is registered, asks the chat detail activity to reload messages if
 * changed.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import app.chatbot.ui.RegisterInfoCallback
import app.model.CustomBot

internal class ChatDetailRefreshListener(private val activity: ChatDetailActivity) : RegisterInfoCallback {
    override fun onInfoRegistered(customBot: CustomBot) {
        activity.loadMessageIfChanged()
    }
}
