/*
 * Composes FeedText for the captured text, using the composer passed to invoke and b.a_2.l0 of
 * changedFlags with its lowest bit set.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer

class TextLambda(
    private val text: String,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        FeedText(b.a_2.l0(changedFlags or 1), composer, this.text)
    }
}
