/*
 * Sends one analytics event through logReplyDelete that describes a content item's origin profile
 * and a parent comment's origin profile, along with the content id and follow flag from the view
 * model's current state.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents as EventLogger
import app.model.ChatBot as Profile
import data.ProfileCache as ProfileRepository

class ReplyBindAction(val activity: ReplyDetailActivity) : (Profile.BasicChatBot, Profile.BasicChatBot) -> Unit {

    override fun invoke(contentOrigin: Profile.BasicChatBot, parentCommnetOrigin: Profile.BasicChatBot) {
        // Missing content info gives id 0 and follow false, a null subCategoryId is looked up as
        // 0, and any title that is not found becomes an empty string.
        EventLogger.logReplyDelete(
            contentId = activity.viewModel.state.value.contentInfo?.id ?: 0,
            follow = activity.viewModel.state.value.contentInfo?.mate?.isFollow ?: false,
            subCategoryC = ProfileRepository.findBanner(parentCommnetOrigin.subCategoryId ?: 0)?.title.orEmpty(),
            categoryC = ProfileRepository.findItem(parentCommnetOrigin.categoryId)?.title.orEmpty(),
            mateNameC = parentCommnetOrigin.name,
            mateName = contentOrigin.name,
            category = ProfileRepository.findItem(contentOrigin.categoryId)?.title.orEmpty(),
            subCategory = ProfileRepository.findBanner(contentOrigin.subCategoryId ?: 0)?.title.orEmpty()
        )
    }
}
