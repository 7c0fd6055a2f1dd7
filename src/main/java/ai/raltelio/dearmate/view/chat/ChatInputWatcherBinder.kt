package ai.raltelio.dearmate.view.chat

import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ChatDetailBinding2 as ChatDetailBinding

/**
 * Binds real-time input text changes based on input length limits.
 *
 * Applies a [MessageTextWatcher] if the chat room has no input length limit,
 * or a [LimitedTextWatcher] when a limit is defined.
 *
 * @param activity The parent [ChatDetailActivity] instance.
 * @param binding The layout view binding for the chat detail screen.
 */
class ChatInputWatcherBinder(
    private val activity: ChatDetailActivity,
    private val binding: ChatDetailBinding,
) {
    private var currentWatcher: TextWatcher? = null
    /**
     * Starts observing the view model state and setup text watcher
     */
    suspend fun bind() {
        // repeatOnLifecycle suspends until the activity is destroyed. Collection runs only while
        // STARTED and restarts each time the screen returns to STARTED.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect { state ->
                val limitInput = state.chatRoomDetailInfo?.limitInput ?: 0
                currentWatcher?.let { binding.messageInput.removeTextChangedListener(it) }

                // Missing room info or limit counts as 0, meaning no limit. Any other value,
                // including a negative one, takes the limited branch.
                when {
                    limitInput == 0 -> {
                        binding.messageInput.addTextChangedListener(
                            MessageTextWatcher(activity, state).also { currentWatcher = it }
                        )
                    }

                    else -> {
                        binding.messageInput.addTextChangedListener(
                            LimitedTextWatcher(activity, limitInput, binding, state).also { currentWatcher = it }
                        )
                    }
                }
            }
        }
    }
}
