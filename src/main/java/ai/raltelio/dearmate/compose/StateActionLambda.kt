/*
 * Binds one post to a callback so the callback can run without arguments.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

public class StateActionLambda(
    private val callback: (PostContent) -> Unit,
    private val state: PostContent
) : () -> Unit {
    public override operator fun invoke() {
        callback(state)
    }
}
