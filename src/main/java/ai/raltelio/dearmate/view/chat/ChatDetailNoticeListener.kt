/*
 * Forwards a notice menu click from a select-list adapter to the chat detail view model's
 * onNoticeClick.
 */
package ai.raltelio.dearmate.view.chat

import app.adapter.SelectListAdapter
import app.chat4.MateMenuUiModel

class ChatDetailNoticeListener(
    private val activity: ChatDetailActivity
) : SelectListAdapter.SelectClickListener {
    override fun onClick(menu: MateMenuUiModel) {
        activity.viewModel.onNoticeClick(menu)
    }
}
