/*
 * Wraps a title and an action as a composable function that renders TitleBar.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ActionRowContent(
    val title: String,
    val onAction: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming int argument is unused. The captured flags get their lowest bit set and
        // then go through updateChangedFlags.
        TitleBar(title, onAction, composer, updateChangedFlags(changed or 0b00000001))
    }
}
