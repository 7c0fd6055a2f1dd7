/*
 * Hosts the screen where the user picks mates to send a question to. It draws edge to edge and
 * pads the root by the top system bar inset. Mates are laid out in a wrapping flexbox list, and
 * taps go to MateItemClickListener, which edits the shared view model state. When the view model
 * emits an event after a submit, a dialog confirms the request and its button closes the screen.
 */
package ai.raltelio.dearmate.view.todayrequest

import app.util.ActivityCompanion

import adapter.MateAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.ui.base.ButtonAlertDialog
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import todayrequest.TodayRequestBaseActivity
import kotlin.reflect.KClass

class TodayRequestActivity : TodayRequestBaseActivity() {
    internal val viewModel by viewModels<TodayRequestViewModel>()
    override fun getViewModel() = viewModel

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<TodayRequestActivity> = TodayRequestActivity::class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is turned off before super.onCreate so the content draws behind the system bars;
        // the insets listener below then restores only the top spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        withBinding {
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                view.updatePadding(top = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).top)
                insets
            }

            header.setNavigationOnClickListener {
                finish()
            }

            val layoutManager = FlexboxLayoutManager(this@TodayRequestActivity)
            list.apply {
                this.layoutManager = layoutManager
                // The listener holds this activity so it can reach the view model when a mate is
                // tapped.
                this.adapter = MateAdapter(
                    MateItemClickListener(this@TodayRequestActivity)
                )
            }
        }

        // Confirms the submitted request and closes the screen
        viewModel.events.onEach {
            ButtonAlertDialog.AlertBuilder(this@TodayRequestActivity).apply {
                message = "신청 되었습니다."
                positiveText = "확인"
                onPositive = {
                    finish()
                }
            }.show()
        }.launchIn(lifecycleScope)

        collectState { }

    }

}
