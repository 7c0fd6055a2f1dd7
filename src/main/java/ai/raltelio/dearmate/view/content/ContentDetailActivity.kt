/*
 * Screen that shows one content item. The companion starts it with the content id in its extras,
 * and onCreate connects the view model's state and one-shot event flows to the UI. Each state
 * emission with a non-null detail re-renders the Compose view, while emissions without a detail
 * leave the last screen in place. The event flows open a chat, confirm a comment report, show a
 * deletion toast, open a profile after logging it, or offer to unblock a blocked user. Every
 * collector runs in lifecycleScope, so it ends with the activity.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import app.util.ActivityCompanion as BaseActivityModule
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.databinding.ContentDetailBinding2 as ContentDetailBinding
import app.ui.base.ButtonAlertDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass

class ContentDetailActivity : ContentDetailActivityBase<ContentDetailBinding, ContentDetailViewModel>() {

    companion object : BaseActivityModule() {
        fun launch(contentId: Int, context: Context) {
            val intent = createIntent(context)
            intent.putExtras(bundleOf("contentId" to contentId))
            context.startActivity(intent)
        }

        override fun activityClass(): KClass<ContentDetailActivity> = ContentDetailActivity::class
    }

    /**
     * Scoped to this activity. Internal visibility lets the action classes in this package, such
     * as BlockUserAction and ReportCommentAction, reach the view model through this property.
     */
    internal val viewModel by viewModels<ContentDetailViewModel>()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // state observer
        collectState {
            // The cast assumes collectState supplies this view model's UiState. Any other type
            // throws ClassCastException.
            val uiState = this as ContentDetailViewModel.UiState
            uiState.detail?.let { detail ->
                viewDataBinding.composeView.setContent {
                    ContentDetailScreen(content = detail, activity = this@ContentDetailActivity)
                }
            }
        }

        viewModel.openChat.onEach {
            // Only the pair's second value is used as the chat target, and 0 is passed as the
            // third argument.
            ChatDetailActivity.launch(it.second, this@ContentDetailActivity, 0)
        }.launchIn(lifecycleScope)
        viewModel.commentEventState.onEach {
            ButtonAlertDialog.AlertBuilder(this@ContentDetailActivity).apply {
                message = "댓글이 신고되었습니다."
                positiveText = "확인"
                onPositive = null
            }.show()
        }.launchIn(lifecycleScope)
        viewModel.replyEventState.onEach {
            Toast.makeText(this@ContentDetailActivity, "삭제 되었습니다.", Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)
        viewModel.likeEventState.onEach { data ->
            AnalyticsEvents.logOtherProfileView(data.first.userId, "content detail")
            // The pair's first value supplies the userId for analytics, which is logged before the
            // whole pair is handed to ProfileDetailActivity.
            ProfileDetailActivity.open(this@ContentDetailActivity, data)
        }.launchIn(lifecycleScope)

        viewModel.reportEventState.onEach { targetUserId ->
            ButtonAlertDialog.AlertBuilder(this@ContentDetailActivity).apply {
                message = "차단된 사용자입니다. 차단을 해제 해야 해당 유저의 프로필을 확인하실 수 있습니다."
                positiveText = "차단 해제"
                // Confirming runs BlockUserAction, which calls unblockUser for targetUserId. The
                // negative button gets no action.
                onPositive = BlockUserAction(this@ContentDetailActivity, targetUserId)
                negativeText = "취소"
                onNegative = null
            }.show()
        }.launchIn(lifecycleScope)
    }
}
