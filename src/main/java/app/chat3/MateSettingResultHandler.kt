/*
 * Carries a saved mate setting back into the open chat screen.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import app.chatbot.ui.RegisterInfoCallback
import app.model.CustomBot

/**
 * The puppy settings sheet opened from a chat button saved the mate's details: the chat reloads its
 * messages, where the mate answers to the new settings.
 */
class MateSettingResultHandler(private val activity: ChatDetailActivity) : RegisterInfoCallback {
    override fun onInfoRegistered(param: CustomBot) {
        // The saved CustomBot is not read; only a message reload is triggered.
        activity.getViewModel().refreshMessages()
    }
}
