/*
 * Change callback for the DM switch: it starts ToggleDmCoroutine on the view model's scope, and
 * failures go to the view model's errorHandler.
 */
package ai.raltelio.dearmate.view.setting.push

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.setting.ui.ToggleDmCoroutine

class OnFirstToggle(private val activity: PushSettingActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler, block = ToggleDmCoroutine(model))
    }
}
