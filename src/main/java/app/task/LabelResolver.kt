package app.task

import app.model.ChatBot
import data.ProfileCache

// Label for a group: its nickname, "나(유저)" for id 0, or "해당없음" when the chat bot does not qualify.
fun groupName(chatBot: ChatBot.BasicChatBot?, subgroupId: Int?): String {
    var name = ProfileCache.findGroup(subgroupId)?.name
    if (name == null) name = ""
    // A null subgroup id is treated as 0, the user's own group.
    val id = subgroupId ?: 0
    // A null chat bot yields an empty label even when a nickname was found.
    if (chatBot == null) return ""
    return if (chatBot.isSelectAvatar) (if (id != 0) name else "나(유저)") else "해당없음"
}

/** The same label, under the name the chat and analytics callers use. */
fun resolveLabel(chatBot: ChatBot.BasicChatBot?, avatarId: Int?): String = groupName(chatBot, avatarId)

/** The same label, asked of the chat bot (its callers name the avatar id userNo). */
@JvmName("resolveLabelOf")
fun ChatBot.BasicChatBot?.resolveLabel(userNo: Int?): String = groupName(this, userNo)
