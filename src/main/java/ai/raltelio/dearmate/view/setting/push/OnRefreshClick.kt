/*
 * Confirm action for the marketing dialog: it starts ToggleMarketingCoroutine on the view model's
 * scope, and errors go to errorHandler.
 */
package ai.raltelio.dearmate.view.setting.push

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.setting.ui.ToggleMarketingCoroutine

class OnRefreshClick(private val activity: PushSettingActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler, block = ToggleMarketingCoroutine(model))
    }
}
