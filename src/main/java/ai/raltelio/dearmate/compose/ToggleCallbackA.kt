/*
 * Adapts a one-flag toggle to callback, adding the banner's mate id and banner id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as MateBanner

class ToggleCallbackA(
    val callback : (Boolean, Int, Int) -> Unit,
    val bannerState : MateBanner
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(p1,bannerState.mate.id,bannerState.id)
    }
}
