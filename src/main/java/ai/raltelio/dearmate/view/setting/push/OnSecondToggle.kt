/*
 * Change callback for the activity switch: it starts ToggleActivityCoroutine in the view model's
 * scope, and failures are routed to its errorHandler.
 */
package ai.raltelio.dearmate.view.setting.push

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.setting.ui.ToggleActivityCoroutine

class OnSecondToggle(private val activity: PushSettingActivity) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler, block = ToggleActivityCoroutine(model))
    }
}
