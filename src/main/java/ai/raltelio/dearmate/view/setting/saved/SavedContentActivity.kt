/*
 * Shows the user's bookmarked contents in a paged list and sends chat requests from its view model
 * on to the chat screen. onCreate sets up the adapter, toolbar and pull-to-refresh, then collects
 * the view model's one-shot events in the activity's lifecycle scope and logs a screen view. The
 * companion supplies this activity's class to ActivityCompanion.
 */
package ai.raltelio.dearmate.view.setting.saved

import app.pager2.ImagePagerAdapter
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.AppAnalytics
import app.databinding.SavedContentFragmentBinding
import analytics.AnalyticsEvent
import analytics.NoopEvent
import com.amplitude.core.events.BaseEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import savedcontent.BaseActivity
import savedcontent.SavedContentActionHandler

class SavedContentActivity : BaseActivity<SavedContentFragmentBinding, SavedContentViewModel>() {

    /**
     * Given a different JVM name because the default getter, getViewModel, would clash with the
     * getViewModel override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: SavedContentViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            recyclerView.adapter = ImagePagerAdapter(SavedContentActionHandler(this@SavedContentActivity))
            toolbar.setNavigationOnClickListener { finish() }
            // Sets how far, in pixels, the user must pull before a refresh starts.
            swipeRefreshLayout.setDistanceToTriggerSync(400)
        }

        // Each event pairs a name with a mate id, and only the id is passed to the chat screen.
        viewModel.uiEventFlow
            .onEach { (_, partnerId) ->
                ChatDetailActivity.start(partnerId, this@SavedContentActivity, 0)
            }
            .launchIn(lifecycleScope)

        collectState { }

        // The screen view is only tracked when its event is not a no-op
        if ((AnalyticsEvent.BookmarkedView as Any) !is NoopEvent) {
            AppAnalytics.tracker?.track(
                BaseEvent().apply {
                    eventType = "bookmarked_view"
                    eventProperties = null
                }
            )
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<SavedContentActivity> = SavedContentActivity::class
    }
}
