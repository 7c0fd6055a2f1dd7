/*
 * Forwards a toggle flag to callback along with bannerState's mate id and its own id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as MateBanner

class ToggleCallbackB(
    val callback : (Boolean, Int, Int) -> Unit,
    val bannerState : MateBanner
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(p1,bannerState.mate.id,bannerState.id)
    }
}
