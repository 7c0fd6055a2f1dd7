/*
 * Routes the image pager's six click callbacks for a ContentUiModel. Screen launches use the
 * card's id or mateId with the activity as context, while chat, like and bookmark go through the
 * activity's view model. Primary and senary clicks both open the same content detail.
 */
package savedcontent

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import ai.raltelio.dearmate.view.setting.saved.SavedContentActivity
import app.content.model.ContentUiModel
import app.pager2.ImagePagerAdapter

/**
 * What a saved content card does for the saved contents screen: open the content, chat with its
 * mate, like it, take it off the saved list, open the mate's profile, open its comments.
 */
class SavedContentActionHandler(
    private val activity: SavedContentActivity,
) : ImagePagerAdapter.ImagePagerListener {

    override fun onPrimaryClick(item: ContentUiModel) {
        ContentDetailActivity.launch(item.id, activity)
    }

    override fun onSecondaryClick(item: ContentUiModel) {
        // Passes the card's name together with its mateId to openChat.
        activity.viewModel.openChat(item.name, item.mateId)
    }

    override fun onTertiaryClick(item: ContentUiModel) {
        activity.viewModel.toggleLike(item.id)
    }

    override fun onQuaternaryClick(item: ContentUiModel) {
        activity.viewModel.toggleBookmark(item.id)
    }

    override fun onQuinaryClick(item: ContentUiModel) {
        NewChatBotProfileActivity.launch(item.mateId, activity)
    }

    override fun onSenaryClick(item: ContentUiModel) {
        ContentDetailActivity.launch(item.id, activity)
    }
}
