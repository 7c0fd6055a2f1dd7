/*
 * Renders one comment as swipe-reveal row content through CommentItem, sending clicks through an
 * ItemClickHandler and long clicks, edits and actions to the captured callbacks, or skips the
 * group when allowed.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import api.CommentResponse.CommentData
import comment.Comment
import kotlinx.coroutines.CoroutineScope
import swipe.SwipeToRevealButtonsScope
import viewmodel.ItemViewModel

public class SwipeRevealContent(
    private val item: Comment,
    private val onClick: (CommentData) -> Unit,
    private val onEdit: (CommentData) -> Unit,
    private val onAction: (Int, Long, Boolean) -> Unit,
    private val changedFlags: Int,
    private val onItemSelected: (CommentData) -> Unit,
    private val scope: CoroutineScope,
    private val itemsState: androidx.compose.runtime.State<List<Comment>>,
    private val viewModel: ItemViewModel,
    private val initialPage: Int,
) : (SwipeToRevealButtonsScope, Composer, Int) -> Unit {
    public override operator fun invoke(scope: SwipeToRevealButtonsScope, composer: Composer, changed: Int) {
        // Recomposes unless bit 4 is set with bits 0 and 6 clear, and always recomposes when the
        // composer is not skipping.
        if ((changed and 0b01010001) != 0b00010000 || !composer.skipping) {
            // For example, captured flags 0x380000 shift to 0xE000, and the 0xe000 mask below
            // keeps that value.
            val shiftedFlags = changedFlags shr 6
            CommentItem(
                item = item,
                size = 76,
                onClick = ItemClickHandler(
                    onItemSelected = onItemSelected,
                    scope = this.scope,
                    itemsState = itemsState,
                    viewModel = viewModel,
                    initialPage = initialPage,
                ),
                onLongClick = onClick,
                onEdit = onEdit,
                onAction = onAction,
                composer = composer,
                // Changed flags: the callbacks take the caller's bits, the size literal is marked static
                changed = ((changedFlags shl 3) and 0x380000) or
                    (0xe000 and shiftedFlags) or 0x180 or (shiftedFlags and 0x70000),
            )
        } else {
            // Reuses the CommentItem output already composed for this group.
            composer.skipToGroupEnd()
        }
    }
}
