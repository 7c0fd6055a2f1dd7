/*
 * Toggles a selection. If the model's name equals the target value, the listener's cancel is
 * called; otherwise that name is reported as the newly selected item.
 */
package ai.raltelio.dearmate.compose

import app.chatbot.ui.UserNameUiModel
import app.chatbot.ui.ContentSelectionListener

class SelectionToggleAction(private val selection: UserNameUiModel, private val targetValue: String, private val selectionHandler: ContentSelectionListener) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val item = selection
        val selected = item.name
        val compareTarget = targetValue
        val current = selected
        val target = compareTarget
        if (current == target) {
            selectionHandler.onCancel()
        } else {
            selectionHandler.onItemSelected(item.name)
        }
    }
}
