/*
 * Shows the date list in a dialog and lets the user pick one entry. It gets TodayListViewModel at
 * activity scope, so it shares one instance with the host activity, and a click changes the same
 * state the activity observes. A click finds the item's position in the current dateList, sends an
 * update action with it, and then closes the dialog. Every close posts an empty result under
 * fragmentTag, which the host listens for.
 */
package ai.raltelio.dearmate.view.todaylist

import app.calendar.adapter.DateListAdapter as DateAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.todaylist.HiltBaseFragment as BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.base.FragmentLauncher as FragmentCompanion
import app.databinding.TodayListBinding as DialogDateSelectionBinding
import kotlin.reflect.KClass
import app.calendar.ui.DateUiModel as DateItem

class DateSelectionDialog : BaseDialogFragment<DialogDateSelectionBinding, TodayListViewModel>() {

    private val todayListViewModel by activityViewModels<TodayListViewModel>()

    override fun getViewModel() = todayListViewModel

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on any dismissal, including one that follows a click. The bundle is empty, so
        // a listener learns only that the dialog closed.
        setFragmentResult(fragmentTag, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = DateAdapter(object : DateAdapter.OnDateClickListener {
            override fun onItemClick(item: DateItem) {
                val viewModel = todayListViewModel
                // indexOf works by equality. An item that is not in the current dateList gives -1,
                // which takeIf turns into null, so no update is sent, but the dialog still closes.
                val index = viewModel.state.value.dateList.indexOf(item).takeIf { it > -1 }
                if (index != null) {
                    viewModel.updateState(TodayListUpdateAction(item, index))
                }
                dismiss()
            }
        })
        binding.recyclerView.setHasFixedSize(true)
    }

    companion object : FragmentCompanion<DateSelectionDialog>() {
        override fun fragmentClass(): KClass<DateSelectionDialog> = DateSelectionDialog::class

        /** The request key of the result this dialog posts when it closes. */
        val fragmentTag: String get() = tag
    }
}
