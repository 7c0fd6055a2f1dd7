/*
 * Maps a bot and avatar id to groupName's label, passing null for any non-BasicChatBot.
 */
package task

import app.model.ChatBot
import app.task.groupName

/** The avatar group label of [chatBot] for [avatarId] as the analytics events report it (see groupName). */
fun resolveLabel(chatBot: ChatBot?, avatarId: Int?): String = groupName(chatBot as? ChatBot.BasicChatBot, avatarId)

/**
 * Needed because the extension compiles to the same JVM signature as resolveLabel(ChatBot?, Int?).
 */
@JvmName("resolveLabelOf")
fun ChatBot.resolveLabel(avatarId: Int?): String = resolveLabel(this, avatarId)
