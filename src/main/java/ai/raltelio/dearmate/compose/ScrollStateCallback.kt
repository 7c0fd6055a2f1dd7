/*
 * Zero-argument callback that passes a post's mate id and post id to a scroll handler.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

public class ScrollStateCallback(
    private val onScroll: (mateId: Int, postId: Int) -> Unit,
    private val state: PostContent,
) : () -> Unit {
    public override operator fun invoke(): Unit = onScroll(state.mate.id, state.id)
}
