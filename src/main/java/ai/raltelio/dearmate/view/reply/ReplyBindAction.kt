package ai.raltelio.dearmate.view.reply

import analytics.EventLogger
import model.Profile
import repository.ProfileRepository

/**
 * Logs a reply deletion for analytics. The content's origin comes first and the parent comment's
 * origin second.
 */
class ReplyBindAction(val activity: ReplyDetailActivity) : (Profile.Origin, Profile.Origin) -> Unit {

    override fun invoke(contentOrigin: Profile.Origin, parentCommnetOrigin: Profile.Origin) {
        EventLogger.logReplyDelete(
            id = activity.viewModel.state.value.contentInfo?.id ?: 0,
            isCurrentUserInHotTime = activity.viewModel.state.value.contentInfo?.mate?.isHotTime ?: false,
            parentGroupName = ProfileRepository.findBanner(parentCommnetOrigin.bannerId ?: 0)?.name.orEmpty(),
            parentUserName = ProfileRepository.findItem(parentCommnetOrigin.itemId)?.name.orEmpty(),
            parentCreateTime = parentCommnetOrigin.createTime,
            createTime = contentOrigin.createTime,
            userName = ProfileRepository.findItem(contentOrigin.itemId)?.name.orEmpty(),
            groupName = ProfileRepository.findBanner(contentOrigin.bannerId ?: 0)?.name.orEmpty()
        )
    }
}
