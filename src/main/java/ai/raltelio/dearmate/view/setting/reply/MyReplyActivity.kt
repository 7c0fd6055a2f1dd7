/*
 * Hosts the comment list backed by MyReplyViewModel. onCreate wires the adapter, the refresh
 * distance and the toolbar back action inside withBinding. It then starts state collection and
 * sends a view analytics event when a tracker exists.
 */
package ai.raltelio.dearmate.view.setting.reply

import app.util.ActivityCompanion

import ui.reply.ReplyAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import android.os.Bundle
import androidx.activity.viewModels
import app.AppAnalytics
import app.databinding.ReplyFragmentBinding
import com.amplitude.core.events.BaseEvent
import ui.MyReplyBaseActivity
import kotlin.reflect.KClass

class MyReplyActivity : MyReplyBaseActivity<ReplyFragmentBinding>() {
    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<MyReplyActivity> = MyReplyActivity::class
    }

    /**
     * JvmName gives the property getter its own JVM name, so it does not clash with the
     * getViewModel() override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MyReplyViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            // Item taps go to CommentClickHandler, which starts its activities from this activity.
            recyclerView.adapter = ReplyAdapter(CommentClickHandler(this@MyReplyActivity))
            swipeRefreshLayout.setDistanceToTriggerSync(400)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        collectState { this as MyReplyViewModel.State }

        // NoopEvent 가 아닌 경우에만 트래커로 전송
        if ((AnalyticsEvent.SetMyCommentView as Any) !is NoopEvent) {
            val tracker = AppAnalytics.tracker
            if (tracker != null) {
                val event = BaseEvent()
                event.eventType = "set_my comment view"
                event.eventProperties = null
                tracker.track(event)
            }
        }
    }

}
