/*
 * Adapts a CategoryHeader call to a function of Composer and Int, passing the title with
 * changedBits or 1 run through updateChangedFlags.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TitleContent(private val title: String, private val changedBits: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        CategoryHeader(updateChangedFlags(changedBits or 1), p1, title)
    }

}
