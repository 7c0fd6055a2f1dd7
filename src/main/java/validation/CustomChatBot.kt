package validation

import app.model.ChatBot
import app.model.CustomBot
import data.ProfileCache

/**
 * Whether [item] stands for a custom mate: it is one, or a custom mate of its id is cached for
 * [channelUrl] (an empty URL checks the item alone).
 */
fun isCustomChatBot(item: ChatBot, channelUrl: String): Boolean =
    item is CustomBot ||
        (channelUrl.isNotEmpty() && ProfileCache.profiles.any { it.chatBotId == item.chatBotId && it.channelUrl == channelUrl })
