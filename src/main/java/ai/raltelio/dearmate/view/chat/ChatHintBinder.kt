package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.chat3.MessageCreatedAtComparator
import data.ProfileCache
import app.databinding.ChatDetailBinding2 as ChatDetailBinding
import kotlinx.coroutines.launch
import app.model.ChatBot
import app.util.CoroutineScopes
import app.util.setVisibleOrGone

/**
 * Binds the UI to reflect the current input state,
 * including placeholder hints and input block messages.
 *
 * Adjust the input hint dynamically based on the
 *  - language
 *  - input limit
 *
 * Show the blocked input view if the user is waiting for a chat response.
 *
 * @param activity The [ChatDetailActivity] that owns this binder.
 * @param binding The view binding for the chat detail layout.
 */
class ChatHintBinder(
    private val activity: ChatDetailActivity,
    private val binding: ChatDetailBinding,
) {
    /**
     * Begins observing the chat view model state,
     * update UI when input conditions change.
     */
    suspend fun bind() {
        // Collection is cancelled below STARTED and restarted on return, so the latest state is
        // applied again when the screen comes back.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.state.collect { state ->
                // Show or hide blocked input view
                binding.blockInputView.setVisibleOrGone(state.isWaitingChat)
                val limitInput = state.chatRoomDetailInfo?.limitInput ?: 0
                // Branch order matters. Waiting for a reply wins over any input limit, so the
                // waiting hint replaces the placeholder text.
                when {
                    // Input is blocked
                    state.isWaitingChat -> {
                        // Handle hint depend on the bot's language
                        val isEnglish = state.chatBot?.isDefaultLanguage ?: false
                        binding.messageInput.hint = if (isEnglish) {
                            activity.resources.getString(R.string.et_waiting_hint_message_en)
                        } else {
                            activity.resources.getString(R.string.et_waiting_hint_message)
                        }

                        val viewModel = activity.viewModel
                        // Reads state.value rather than the collected state. Sorted pending
                        // messages come first, then the base messages in their own order. The
                        // first entry of this list picks the bot.
                        val currentMessages = viewModel.state.value.pendingMessage.messages
                            .sortedWith(MessageCreatedAtComparator())
                            .plus(viewModel.state.value.baseMessage.messages)

                        // Find the bot that sent the first message
                        val bot = ProfileCache.originsView.find {
                            (it as ChatBot.BasicChatBot).sendbirdId ==
                                currentMessages.firstOrNull()?.sender?.sendbirdId
                        }
                        // Launched in the view model's scope, so it is not cancelled when this
                        // collection stops. If no bot matches, a null id is passed.
                        CoroutineScopes.forViewModel(viewModel).launch(
                            block = AddWaitingMessageCoroutine(bot?.chatBotId, viewModel),
                        )
                    }

                    // User is allowed to chat with a limited number of inputs
                    limitInput > 0 -> {
                        // Only reached with non-null room info, because a limit above 0 needs it.
                        binding.messageInput.hint = state.chatRoomDetailInfo?.placeHoldInputText
                    }

                    // Default message. No chat input limitation
                    else -> {
                        binding.messageInput.hint =
                            activity.resources.getString(R.string.et_hint_message_without_limit_input)
                    }
                }
            }
        }
    }
}
