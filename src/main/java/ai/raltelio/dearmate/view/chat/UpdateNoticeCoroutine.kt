/*
 * Collects the chat view model's state until the calling coroutine is cancelled. On each emission
 * it fills the notice banner and resets the notice list's top padding, keeping its current bottom
 * padding.
 */
package ai.raltelio.dearmate.view.chat

import androidx.core.view.isVisible
import app.binding.validation.dpToPx
import kotlinx.coroutines.flow.FlowCollector

class UpdateNoticeCoroutine(
    private val activity: ChatDetailActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.state.collect(NoticeStateCollector(activity))
    }

    private class NoticeStateCollector(
        private val activity: ChatDetailActivity
    ) : FlowCollector<ChatDetailViewModel.ChatState> {
        override suspend fun emit(value: ChatDetailViewModel.ChatState) {

            // Top padding starts at 3dp and becomes 43dp when a notice exists. With no notice, the
            // title's visibility is left as it was.
            var topPadding = 3.dpToPx().toInt()
            val bottomPadding = activity.binding.noticeList.paddingBottom
            val notice = value.chatRoomDetailInfo?.notice

            if (notice != null) {
                activity.binding.noticeTitle.isVisible = true
                activity.binding.noticeTitle.text = notice.title
                activity.binding.noticeDescription.text = notice.description
                // Make room for the notice banner
                topPadding += 40.dpToPx().toInt()
            }

            activity.binding.noticeList.setPadding(0, topPadding, 0, bottomPadding)
        }
    }
}
