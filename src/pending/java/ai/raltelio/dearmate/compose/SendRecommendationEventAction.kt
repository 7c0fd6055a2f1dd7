/*
 * Handles a tap on a recommended keyword. When the recommendation has a link, it logs a chat click
 * with the mate's category, name, label and banner title, then sends the link to the chat
 * listener.
 */
package ai.raltelio.dearmate.compose

import analytics.AnalyticsEvents
import app.chat4.LabelWithLink
import chatbot.ChatAdapter
import data.ProfileCache
import task.resolveLabel

private class SendRecommendationEventAction(
    private val recommendation: LabelWithLink,
    private val mateId: Int?,
    private val sender: ChatAdapter.ChatActionListener,
    private val mateIndex: Int?,
) : () -> Unit {
    override fun invoke() {
        // Without a linkUrl nothing happens: no logging and no sending.
        recommendation.linkUrl?.let {
            val groups = ProfileCache.cachedGroups
            val mate = ProfileCache.findOriginOf(mateId)
            // If mateId resolves to no profile, logging is skipped but the link is still sent.
            if (mate != null) {
                val order = mateIndex
                // A missing category title becomes an empty string, and a null subCategoryId looks
                // up banner 0.
                AnalyticsEvents.logChatClick(
                    "추천 키워드",
                    ProfileCache.findItem(mate.categoryId)?.title ?: "",
                    mate.name,
                    resolveLabel(mate, order),
                    ProfileCache.findBanner(mate.subCategoryId?.toInt() ?: 0)?.title
                )
            }
            // The action text is the recommendation label followed by a fixed suffix.
            sender.onPairAction(it, "${recommendation.label} 추천")
        }
    }
}
