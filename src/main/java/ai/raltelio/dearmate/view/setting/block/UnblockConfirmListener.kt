/*
 * Handles a tap on a blocked user. It records an unblock-start event and then shows a confirm
 * dialog. Confirming records completion and launches UnBlockCoroutine with the item's id in the
 * BlockActivity view model's scope, where errorHandler receives failures. Cancelling only records
 * a cancel event.
 */
package ai.raltelio.dearmate.view.setting.block

import app.setting.adapter.SettingBlockAdapter
import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.ui.base.ButtonAlertDialog
import app.block.UnBlockCoroutine
import com.amplitude.core.events.BaseEvent
import app.avatar.AvatarInfo
import kotlinx.coroutines.launch
import app.AppAnalytics

class UnblockConfirmListener(private val activity: BlockActivity) : SettingBlockAdapter.ItemClickListener {
    override fun onItemClick(item: AvatarInfo) {
        val startEvent: AnalyticsEvent = AnalyticsEvent.UnblockStart
        // Each analytics call here is skipped for a NoopEvent or when no tracker is set.
        if (startEvent !is NoopEvent) {
            AppAnalytics.tracker?.track(BaseEvent().apply {
                eventType = "set_unblock start"
                eventProperties = null
            })
        }
        ButtonAlertDialog.AlertBuilder(activity).apply {
            // The Korean message asks whether to unblock the user. The buttons read "unblock" and
            // "cancel".
            message = "차단 해제 하시겠습니까?"
            positiveText = "차단 해제"
            onPositive = {
                val completeEvent: AnalyticsEvent = AnalyticsEvent.UnblockComplete
                if (completeEvent !is NoopEvent) {
                    AppAnalytics.tracker?.track(BaseEvent().apply {
                        eventType = "set_unblock complete"
                        eventProperties = null
                    })
                }
                with(activity.viewModelLazy.value) { viewModelScope.launch(errorHandler) { UnBlockCoroutine(this@with, item.id)() } }
            }
            negativeText = "취소"
            onNegative = {
                val cancelEvent: AnalyticsEvent = AnalyticsEvent.UnblockCancel
                if (cancelEvent !is NoopEvent) {
                    AppAnalytics.tracker?.track(BaseEvent().apply {
                        eventType = "set_unblock cancel"
                        eventProperties = null
                    })
                }
            }
        }.show()
    }
}
