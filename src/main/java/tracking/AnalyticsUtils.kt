package tracking

import app.model.ChatBot
import task.resolveLabel

/** Values the analytics events carry. */
object AnalyticsUtils {
    /** The "user" property: the avatar group label of [chatBot] for [avatarId]. */
    fun userValue(chatBot: ChatBot, avatarId: Int): String = resolveLabel(chatBot, avatarId)
}
