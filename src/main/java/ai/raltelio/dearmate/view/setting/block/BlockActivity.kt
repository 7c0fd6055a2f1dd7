/*
 * Screen that lists blocked users. The view model is made lazily from this activity's store,
 * factory and creation extras. The list adapter sends item taps to UnblockConfirmListener, and the
 * toolbar navigation uses ViewClickListener with code 10. After setup it collects state and
 * records a view event for the blocked-user screen.
 */
package ai.raltelio.dearmate.view.setting.block

import app.setting.adapter.SettingBlockAdapter
import analytics.AnalyticsEvent
import analytics.NoopEvent
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.lifecycle.ViewModelLazy
import app.ui.base.BaseViewModel
import block.BaseListActivity
import com.amplitude.core.events.BaseEvent
import kotlin.reflect.KClass
import app.listeners.ViewClickListener
import app.AppAnalytics

class BlockActivity : BaseListActivity() {

    /**
     * Public so that UnblockConfirmListener can reach the same view model instance through
     * viewModelLazy.value.
     */
    val viewModelLazy = ViewModelLazy(BlockViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun getViewModel(): BlockViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            recyclerView.adapter = SettingBlockAdapter(UnblockConfirmListener(this@BlockActivity))
            toolbar.setNavigationOnClickListener(ViewClickListener(this@BlockActivity, 10))
        }

        collectState {
            this as BlockViewModel.State
        }

        val event: AnalyticsEvent = AnalyticsEvent.BlockedUserView
        // The event is sent only when it is not a NoopEvent and a tracker is set.
        if (event !is NoopEvent) {
            AppAnalytics.tracker?.track(BaseEvent().apply {
                eventType = "set_blocked user view"
                eventProperties = null
            })
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<BlockActivity> = BlockActivity::class
    }
}
