/*
 * Hosts the today-list screen. It wires the date button, toolbar navigation and action button to
 * click dispatchers tagged with numeric ids, and it shows questions through QuestionAdapter, whose
 * clicks open the detail screen. It registers for the result that DateSelectionDialog posts on
 * every dismissal, keyed by the dialog's fragmentTag, and hands that result to CallbackDispatcher.
 * The dialog also obtains TodayListViewModel at activity scope, so both work on this one instance.
 */
package ai.raltelio.dearmate.view.todaylist

import adapter.QuestionAdapter
import android.os.Bundle
import app.util.ActivityCompanion
import androidx.activity.viewModels
import app.todaylist.HiltBaseActivity
import app.todaylist.CallbackDispatcher
import app.listeners.ViewClickListener
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TodayListBinding3 as ActivityTodayListBinding
import kotlin.reflect.KClass
import app.chat3.BindingClickListener
import app.chat3.ClickDispatcher

@AndroidEntryPoint
class TodayListActivity : HiltBaseActivity<ActivityTodayListBinding, TodayListViewModel>() {

    private val todayListViewModel by viewModels<TodayListViewModel>()

    override fun getViewModel() = todayListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withBinding {
            dateHeader.dateButton.setOnClickListener(ViewClickListener(this@TodayListActivity, 16))

            toolbar.setNavigationOnClickListener(ClickDispatcher(this@TodayListActivity, 21))

            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = QuestionAdapter(ItemClickHandler(this@TodayListActivity))

            // This activity is the lifecycle owner, so results are delivered only while it is
            // started, and the listener is removed when the activity is destroyed.
            supportFragmentManager.setFragmentResultListener(
                DateSelectionDialog.fragmentTag,
                this@TodayListActivity,
                CallbackDispatcher(0, this, this@TodayListActivity)
            )

            btnAction.setOnClickListener(BindingClickListener(11, this@TodayListActivity, this))
        }

        collectState(StateCollector())
    }

    private class StateCollector : (BaseViewModel.ViewState) -> Unit {
        override fun invoke(state: BaseViewModel.ViewState) {
            // The cast throws ClassCastException if any other ViewState is emitted, and no field
            // of the state is read here.
            state as TodayListViewModel.State
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<TodayListActivity> = TodayListActivity::class
    }
}
