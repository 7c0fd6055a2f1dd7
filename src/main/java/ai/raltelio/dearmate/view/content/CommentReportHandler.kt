/*
 * Four-argument callback that only logs an analytics reply-delete event and changes no state. It
 * reads the content id and follow flag from the activity's view model and looks up each author's
 * name, group title and subgroup title through ProfileCache. The parent comment's author goes into
 * the C-suffixed parameters, and the content's author goes into the plain ones.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvents

class CommentReportHandler(
    private val activity: ContentDetailActivity
) : (Int, app.model.ChatBot.BasicChatBot, Int, app.model.ChatBot.BasicChatBot) -> Unit {
    override fun invoke(
        contentMateId: Int,
        contentOrigin: app.model.ChatBot.BasicChatBot,
        parentMateId: Int,
        parentCommentOrigin: app.model.ChatBot.BasicChatBot
    ) {
        // analytics
        val contentId = activity.viewModel.contentId
        // A missing detail or mate counts as not followed.
        val isFollow = activity.viewModel.state.value.detail?.mate?.isFollow ?: false

        // 부모 댓글 작성자 정보
        val parentMateModelName = parentCommentOrigin.name
        val parentMateGroup = data.ProfileCache.findItem(parentCommentOrigin.categoryId)?.title.orEmpty()
        // A null subCategoryId is looked up as 0, and the subgroup title stays null when nothing
        // matches, whereas the group title falls back to an empty string.
        val parentMateSubGroup = data.ProfileCache.findBanner(parentCommentOrigin.subCategoryId ?: 0)?.title

        // 컨텐츠 작성자 정보
        val contentMateModelName = contentOrigin.name
        val contentMateGroup = data.ProfileCache.findItem(contentOrigin.categoryId)?.title.orEmpty()
        val contentMateSubGroup = data.ProfileCache.findBanner(contentOrigin.subCategoryId ?: 0)?.title

        AnalyticsEvents.logReplyDelete(
            contentId = contentId,
            follow = isFollow,
            mateNameC = parentMateModelName,
            categoryC = parentMateGroup,
            subCategoryC = parentMateSubGroup,
            mateName = contentMateModelName,
            category = contentMateGroup,
            subCategory = contentMateSubGroup
        )
    }
}
