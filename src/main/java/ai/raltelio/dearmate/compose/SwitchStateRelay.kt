/*
 * Forwards a switch's checked value to a callback, together with the content's mate id and the
 * content's own id.
 */
package ai.raltelio.dearmate.compose

import app.model.Content as PostContent

class SwitchStateRelay(private val onSwitch: (Boolean, Int, Int) -> Unit, private val switchHolder: PostContent) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onSwitch(checked, switchHolder.mate.id, switchHolder.id)
    }
}
