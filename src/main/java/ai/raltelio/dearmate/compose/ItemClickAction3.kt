/*
 * Wraps a callback and one reply as a no-argument click action.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as Reply

class ItemClickAction3(
    val onClick: (Reply) -> Unit,
    val item: Reply
) : () -> Unit {
    override fun invoke() = onClick(item)
}
