/*
 * Keeps the chat counter label showing the room's input limit. Invoking the job suspends in
 * repeatOnLifecycle, which collects view model state on STARTED and cancels on STOPPED. It must
 * therefore run in a coroutine tied to the activity.
 */
package ai.raltelio.dearmate.view.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ChatDetailBinding2
import kotlinx.coroutines.flow.FlowCollector

class CharCounterJob(
    private val activity: ChatDetailActivity,
    private val counterHolder: ChatDetailBinding2
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CharCounterStateCollector(activity, counterHolder).invoke()
        }
    }

    private class CharCounterStateCollector(
        private val activity: ChatDetailActivity,
        private val counterHolder: ChatDetailBinding2
    ) {
        suspend operator fun invoke() {
            activity.viewModel.state
                .collect(CharCounterCollector(counterHolder))
        }

        private class CharCounterCollector(
            private val counterHolder: ChatDetailBinding2
        ) : FlowCollector<ChatDetailViewModel.ChatState> {
            override suspend fun emit(value: ChatDetailViewModel.ChatState) {
                // The left number is the literal 0; only the limit comes from state, and it falls
                // back to 0 when room details are null.
                counterHolder.messageCount.text = String.format(
                    "%d / %d",
                    0,
                    value.chatRoomDetailInfo?.limitInput ?: 0
                )
            }
        }
    }
}
