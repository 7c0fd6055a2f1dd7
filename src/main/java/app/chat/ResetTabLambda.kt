package app.chat

import app.ui.layout.ValueState
import chat.ChatUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ResetTabLambda(
    val tab: ChatUiModel,
    val state: ValueState<Int>,
    val onDone: (chat: ChatUiModel) -> Unit,
    val scope: CoroutineScope
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        // launch returns at once, so onDone runs without waiting for the move to 0 to finish.
        scope.launch { state.moveTo(0) }
        onDone(tab)
    }

}
