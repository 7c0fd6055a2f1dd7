package app.chat

import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.layout.a3_2

class TabScreenSelectCAction(
    private val item: ChatUiModel,
    private val count: a3_2<Int>,
    private val onSelect: (ChatUiModel) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // The reset is launched first, but onSelect does not wait for it to finish.
        scope.launch { ResetTabCountDAction(count)() }
        onSelect(item)
    }
}
