/*
 * Hosts the push notification settings screen. Toolbar navigation is wired through the view
 * binding, and the Compose content is rendered from the view model's state. Each collected state
 * re-creates the screen, passing a fresh set of callback objects that act on this activity's view
 * model. Three switches act immediately, while the marketing switch goes through a confirmation
 * dialog first.
 */
package ai.raltelio.dearmate.view.setting.push

import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import app.databinding.PushSettingBinding
import app.listeners.ActionClickListener
import setting.BaseSettingActivity
import kotlin.reflect.KClass

class PushSettingActivity : BaseSettingActivity<PushSettingBinding, PushSettingViewModel>() {

    /**
     * Without the renamed getter, the property would compile to getViewModel(), which clashes on
     * the JVM with the override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: PushSettingViewModel by viewModels()
    override fun getViewModel() = viewModel

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<PushSettingActivity> = PushSettingActivity::class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            toolbar.setNavigationOnClickListener(ActionClickListener(this@PushSettingActivity, 21))
        }

        collectState {
            // The cast assumes every collected state is this screen's UiState; any other type
            // would throw ClassCastException.
            this as PushSettingViewModel.UiState
            // Content is set again on each state emission, so the screen always reflects the
            // latest state.
            binding.composeView.setContent {
                PushSettingScreen(
                    state = this,
                    onToggleDm = OnFirstToggle(this@PushSettingActivity),
                    onToggleActivity = OnSecondToggle(this@PushSettingActivity),
                    onToggleAnnouncement = OnThirdToggle(this@PushSettingActivity),
                    onToggleMarketing = ShowConfirmDialog(this@PushSettingActivity),
                    onBack = CloseActivityHandler(this@PushSettingActivity)
                )
            }
        }
    }

}
