/*
 * Two small sources of chat bot lists, basic bots by an optional id and custom bots, joined into
 * one interface.
 */
package app.mate.usecase2

import app.model.ChatBot
import app.model.CustomBot

/** The basic chat bots (of one category, or all when the id is null). */
interface Answer {
    suspend fun getChatMessages(value: Int?): List<ChatBot.BasicChatBot>
}

/** The user's own (custom) chat bots. */
interface MessageTimeRange {
    suspend fun getChatBots(): List<CustomBot>
}

/** Both chat bot lists from one source. */
interface MentionSelectionHandler : Answer, MessageTimeRange
