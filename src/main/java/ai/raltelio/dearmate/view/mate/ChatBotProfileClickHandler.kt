/*
 * Maps the mate adapter's listener callbacks onto post actions. onEdit opens the content detail,
 * onShare opens the reply detail, onSave runs the like update and onDelete runs the bookmark
 * update. onReport opens the mate selection for chatting. Every post callback does nothing for a
 * null item.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.reply.ReplyDetailActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.chatbot.ui.MateDetailBookmarkUpdater
import app.chatbot.ui.MateDetailLikeUpdater
import app.ui.mate.MateAdapter
import data.ChatLauncher
import kotlinx.coroutines.launch
import ui.mate.MateContentUiModel

/**
 * What a post card on a mate's profile does: open the post, open its comments, like it, bookmark
 * it, or start a chat with the mate. Like and bookmark run in the view model's scope.
 */
class ChatBotProfileClickHandler(
    private val activity: FragmentActivity,
    private val viewModel: MateDetailViewModel,
) : MateAdapter.MateAdapterListener {

    override fun onEdit(item: MateContentUiModel?) {
        item ?: return
        ContentDetailActivity.launch(item.id, activity)
    }

    override fun onShare(item: MateContentUiModel?) {
        item ?: return
        ReplyDetailActivity.start(item.id, activity)
    }

    override fun onSave(item: MateContentUiModel?) {
        item ?: return
        // Runs in the view model's scope with its errorHandler, so the update outlives this
        // handler and its failures go to that handler.
        viewModel.viewModelScope.launch(viewModel.errorHandler) { MateDetailLikeUpdater(viewModel, item).update() }
    }

    override fun onDelete(item: MateContentUiModel?) {
        item ?: return
        viewModel.viewModelScope.launch(viewModel.errorHandler) { MateDetailBookmarkUpdater(viewModel, item).update() }
    }

    override fun onReport(item: MateContentUiModel?) {
        // Ignores item: the selection is for viewModel.mateId, labelled with the fixed screen
        // name, and viewModel itself is passed along as well.
        ChatLauncher.openMateSelection(viewModel.mateId, activity, activity.supportFragmentManager, "챗봇 프로필", viewModel)
    }
}
