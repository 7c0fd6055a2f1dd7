/*
 * Renames the quick-reply handler's arguments onto the analytics event parameters; nothing else
 * changes.
 */
package app.chat3

import analytics.AnalyticsEvents

/**
 * The chat-reply events under the parameter names the quick-reply handler passes: the bot's title
 * and nickname, its category and sub-category titles.
 */
internal fun AnalyticsEvents.logChatReply(
    title: String,
    botNickname: String,
    categoryTitle: String?,
    subCategoryTitle: String?
) = logChatReply(nverseType = title, mateName = botNickname, category = categoryTitle, subCategory = subCategoryTitle)

/**
 * The user's own reply logs its title as mateName and sends no nverse type.
 */
internal fun AnalyticsEvents.logUserChatReply(
    title: String,
    categoryTitle: String?,
    subCategoryTitle: String?
) = logUserChatReply(mateName = title, category = categoryTitle, subCategory = subCategoryTitle)
