/*
 * Runs when a report is confirmed. It logs the event with the shown user id, or -1 when that id is
 * null, then launches report in viewModelScope with the model's error handler.
 */
package ai.raltelio.dearmate.view.profile

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReportConfirmAction(val activity: ProfileDetailActivity) : (() -> Unit) {
  override fun invoke() {
    AnalyticsEvents.logOtherProfileReport(activity.viewModel.state.value.userId ?: -1L)
    val model = activity.viewModel
    model.viewModelScope.launch(model.errorHandler) { model.report() }
  }
}
