/*
 * Listens for custom bot info being registered and asks the chat activity to reload its messages
 * if they changed.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import app.chatbot.ui.RegisterInfoCallback
import app.model.CustomBot

class ChatBackListener(private val activity: ChatDetailActivity) : RegisterInfoCallback {
    override fun onInfoRegistered(info: CustomBot) {
        activity.loadMessageIfChanged()
    }
}
