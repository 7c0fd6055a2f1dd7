package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import events.EventSource.PageListener

class ScrollIndexListener(
    private val indexState: MutableState<Int>
) : PageListener {
    /**
     * Writing the state recomposes every reader of indexState with the new page.
     */
    override fun onPageSelected(index: Int) {
        indexState.value = index
    }
}
