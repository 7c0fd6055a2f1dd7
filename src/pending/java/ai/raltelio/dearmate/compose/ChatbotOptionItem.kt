package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import chat.ChatBotItemValue
import chatbot.ChatBotItemOption
import chatbot.ChatBotResponse.BasicChatBot
import app.model.Navigation
import options.OptionItems

/**
 * A lazy list item that shows a chatbot item.
 *
 * The item is enabled unless the chatbot's type is [Navigation.Dismiss], and it has options
 * when the option items are present and not empty.
 *
 * @param item the chatbot item to show.
 * @param optionsState the option items of the chatbot, if any.
 * @param onClick the callback for clicking the chatbot item.
 * @param selectedState the state that represents if the chatbot item is selected.
 * @param valueState the state that contains the chatbot item value.
 *
 * @see ChatBotItem
 */
class ChatbotOptionItem(
    private val item: BasicChatBot,
    private val optionsState: OptionItems<ChatBotItemOption>?,
    private val onClick: () -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val valueState: State<ChatBotItemValue>,
) {
    /**
     * The item counts as having options only when optionsState is non-null and holds at least one
     * item. Null and an empty list both give false.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Disabled only for Navigation.Dismiss. Selection changes are written straight into
        // selectedState.
        ChatBotItem(
            item = item,
            value = valueState.value,
            enabled = item.dmType != Navigation.Dismiss,
            hasOptions = optionsState != null && optionsState.itemCount > 0,
            onClick = onClick,
            onSelect = { selectedState.value = it },
        )
    }
}
