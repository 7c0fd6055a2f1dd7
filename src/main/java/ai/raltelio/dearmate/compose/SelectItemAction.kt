/*
 * Passes item straight to onSelectItem and does nothing else.
 */
package ai.raltelio.dearmate.compose

import app.chatbot.model.AvatarUiModel

fun SelectItemAction(
    onSelectItem: (AvatarUiModel) -> Unit,
    item: AvatarUiModel
) {
    onSelectItem(item)
}
