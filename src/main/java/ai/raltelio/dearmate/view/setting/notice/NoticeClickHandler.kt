/*
 * Passes a tapped notice to NoticeViewModel.toggle through the activity, flipping its id in
 * openedIds.
 */
package ai.raltelio.dearmate.view.setting.notice

import info.InfoModel
import notice.NoticeListAdapter

/** A tapped notice opens or closes its body. */
class NoticeClickHandler(private val activity: NoticeActivity) : NoticeListAdapter.NoticeItemListener {
    override fun onItemClick(item: InfoModel) {
        activity.getViewModel().toggle(item)
    }
}
