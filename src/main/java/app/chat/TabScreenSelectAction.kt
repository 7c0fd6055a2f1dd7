package app.chat

import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.layout.a3_2

class TabScreenSelectAction(
    private val item: ChatUiModel,
    private val count: a3_2<Int>,
    private val onSelect: (ChatUiModel) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // onSelect runs first; the count reset is then launched and not awaited.
        onSelect.invoke(item)
        scope.launch { ResetTabCountBAction(count)() }
    }
}
