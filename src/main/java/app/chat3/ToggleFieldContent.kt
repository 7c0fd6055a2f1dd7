/*
 * A composable wrapper that passes its title, its StateFlow checked flag and its three callbacks
 * straight into infoRow, with onEdit as infoRow's content and onDelete as its icon-click handler.
 */
package app.chat3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow as e1_2

class ToggleFieldContent(
    val title: String,
    val state: e1_2<Boolean>,
    val onCheckedChange: (Boolean) -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit
) {

    @Composable
    operator fun invoke() {
        infoRow(
            stringResId = title,
            contentId = state,
            onChangeListener = onCheckedChange,
            content = onEdit,
            onIconClick = onDelete
        )
    }
}
