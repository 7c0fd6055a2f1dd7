/*
 * Handles a tap on a mate in the feed: when the mate's id resolves in ProfileCache, it logs a
 * content-mate-profile analytics event, then opens that mate's chat room.
 */
package ai.raltelio.dearmate.view.main.feed

import analytics.AnalyticsEvents
import app.model.Mate
import data.ChatLauncher
import data.ProfileCache

class ContentMateClickHandler(
    private val fragment: MainFeedFragment
): (Mate) -> Unit  {
    override fun invoke(mate: Mate) {
        val avatar = ProfileCache.findOriginOf(mate.id)
        if (avatar != null) {
            val contentId = mate.id
            val contentOrderType = (fragment.viewModel.state.value.contentType.apiValue)
            val categoryName = ProfileCache.findItem(avatar.categoryId)?.title ?: ""
            val mateName = avatar.name
            // A null sub-category id is looked up as 0, and a missing banner leaves the
            // sub-category null, while a missing category falls back to an empty title.
            val subCategoryName = ProfileCache.findBanner(avatar.subCategoryId ?: 0)?.title
            val language = avatar.language.languageCode
            AnalyticsEvents.logContentMateProfile(
                contentId = contentId, contentOrderType = contentOrderType,
                category = categoryName, mateName = mateName, subCategory = subCategoryName, language = language
            )
        }
        val context = fragment.requireContext()
        // The id is resolved again here, so the chat opens only for a cached mate, and an unknown
        // id does nothing.
        val chatMate = ProfileCache.findOriginOf(mate.id)
        if (chatMate != null) {
            ChatLauncher.openChatRoom(
                context = context,
                chatBot = chatMate,
                enterType = 12
            )
        }
    }
}
