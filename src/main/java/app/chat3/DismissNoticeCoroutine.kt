/*
 * Marks the current notice as read when a notice id is set, then switches to the hidden-notice
 * state; hiding runs even when there is no id.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.HideNoticeState

class DismissNoticeCoroutine(
    val viewModel: ChatDetailViewModel
) {
    // dismiss 작업 후 hide state로 변경해야 한다.
    suspend fun run() {
        val value = viewModel.state.value.noticeCurrentId
        if (value != null) {
            viewModel.readMateNoticeUseCase(value)
        }
        viewModel.updateState(HideNoticeState)
    }
}
