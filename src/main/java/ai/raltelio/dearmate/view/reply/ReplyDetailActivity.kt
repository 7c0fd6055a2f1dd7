/*
 * Hosts one content's comment thread. The binding's toolbar, input, clear and submit controls feed
 * ReplyDetailViewModel, and ReplyContentComposer composes the list itself. Three view-model flows
 * collected on lifecycleScope drive the side effects: clearing the input after a send, opening a
 * writer's profile, and offering to unblock a writer. The companion builds launch intents that
 * carry CONTENT_ID and, when known, COMMENT_ID and COMMENTS; scrollToComment later rewrites
 * COMMENT_ID in the same intent.
 */
package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.databinding.BaseReplyDetailBinding
import app.model.Comment
import app.ui.base.ButtonAlertDialog
import app.util.ActivityCompanion
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 댓글: a content's comment threads; writing a comment, replying to one (with a mention), editing,
 * deleting and reporting one's own or others' comments, liking them and opening a writer's profile.
 */
class ReplyDetailActivity : ReplyDetailActivityBase<BaseReplyDetailBinding, ReplyDetailViewModel>() {

    /**
     * Internal so helpers handed this activity, such as PollOption, can call the view model
     * directly.
     */
    internal val viewModel: ReplyDetailViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withBinding {
            toolbar.setNavigationOnClickListener { ReplyNavigationAction(this@ReplyDetailActivity)() }
            // Added before the listener below, so on each edit the mention watcher is called
            // first.
            commentInput.addTextChangedListener(MentionTextWatcher(this, this@ReplyDetailActivity))
            // A null Editable becomes an empty string, so setComment always receives text.
            commentInput.doAfterTextChanged { viewModel.setComment(it?.toString().orEmpty()) }
            clearButton.setOnClickListener { viewModel.cancelReply() }
            submitButton.setOnClickListener { viewModel.sendComment() }
            // The screen's content, with its list callbacks bound to this activity.
            composeView.setContent { ReplyContentComposer(this, this@ReplyDetailActivity)() }
        }
        // the input empties once a comment is sent
        viewModel.insertEvent.onEach { viewDataBinding.commentInput.setText("") }.launchIn(lifecycleScope)
        // a writer's profile opens; a blocked writer is offered for unblocking instead
        viewModel.deleteEvent.onEach {
            // it.first carries the writer's userId for the log; the whole event goes on to
            // ProfileDetailActivity.open.
            AnalyticsEvents.logOtherProfileView(it.first.userId, "comment detail")
            ProfileDetailActivity.open(this, it)
        }.launchIn(lifecycleScope)
        viewModel.updateEvent.onEach { userId ->
            ButtonAlertDialog.AlertBuilder(this).apply {
                message = "차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
                positiveText = "차단 해제"
                // Only the positive button has an action, which lifts the block through the view
                // model.
                onPositive = { viewModel.removeBlock(userId) }
                negativeText = "취소"
                onNegative = null
            }.show()
        }.launchIn(lifecycleScope)
        // The handler is empty, so state changes cause no work in this activity.
        collectState { }
    }

    /** Opens the keyboard on the comment input. */
    fun showKeyboard() {
        viewDataBinding.commentInput.requestFocus()
        // The IME is shown after focus is requested, so it opens for the comment input.
        insetsController.show(WindowInsetsCompat.Type.ime())
    }

    /**
     * Makes [commentId] the comment this thread is shown at. The list scrolls to it when its content
     * is composed with replies (once per composition), not while it is already on screen.
     */
    fun scrollToComment(commentId: Int) {
        intent.putExtra("COMMENT_ID", commentId)
    }

    /** How the content, feed, search and comment lists open the thread of a content. */
    companion object Navigator : ActivityCompanion() {
        override fun activityClass(): KClass<ReplyDetailActivity> = ReplyDetailActivity::class

        val navigator get() = this

        /** Opens the thread with the content's comments as known, scrolled to [commentId] when given. */
        fun startWithComments(activity: Activity, contentId: Int, commentId: Int?, comments: List<Comment>) {
            // Copying into an ArrayList gives bundleOf a Serializable list; a null commentId still
            // stores the key, with a null value.
            activity.startActivity(createIntent(activity).putExtras(bundleOf(
                "CONTENT_ID" to contentId, "COMMENT_ID" to commentId, "COMMENTS" to ArrayList(comments)
            )))
        }

        fun startForContent(contentId: Int, context: Context) {
            context.startActivity(createIntent(context).putExtras(bundleOf("CONTENT_ID" to contentId)))
        }

        /**
         * start and launch both delegate to startForContent, which sends only CONTENT_ID, so no
         * comments and no scroll target come with them.
         */
        fun start(contentId: Int, context: Context) = startForContent(contentId, context)

        fun launch(contentId: Int, context: Context) = startForContent(contentId, context)

        fun logCommentView(contentId: Int, mateId: Int?) {
            AnalyticsEvents.recordEvent(AnalyticsEvent.CommentDetailView, mapOf("content id" to contentId, "mate id" to mateId))
        }
    }
}
