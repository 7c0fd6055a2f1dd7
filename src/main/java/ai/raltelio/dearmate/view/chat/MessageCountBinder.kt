package ai.raltelio.dearmate.view.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ChatDetailBinding2 as ChatDetailBinding
import app.util.setVisibleOrGone

/**
 * Controls the visibility of the `messageCount` TextView based on user input limits.
 *
 * If the current chat room has a nonzero [limitInput] value, it will be shown.
 * Otherwise, it will hide the [messageCount].
 *
 * @param activity The [ChatDetailActivity] instance
 * @param binding The view binding for the chat detail layout.
 */
class MessageCountBinder(
    private val activity: ChatDetailActivity,
    private val binding: ChatDetailBinding,
) {
    /**
     * Begins observing the view model state and update the visibility of [messageCount].
     */
    suspend fun bind() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect { state ->
                (state.chatRoomDetailInfo?.limitInput ?: 0).apply {
                    // Missing room info or limit counts as 0 and hides the counter. Any other
                    // value, including a negative one, shows it, matching the watcher choice in
                    // ChatInputWatcherBinder.
                    if (this == 0) {
                        binding.messageCount.setVisibleOrGone(false)
                    } else {
                        binding.messageCount.setVisibleOrGone(true)
                    }
                }
            }
        }
    }
}
