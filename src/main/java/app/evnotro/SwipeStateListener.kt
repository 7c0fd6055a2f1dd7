package app.evnotro

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout
import feed.ListItem as EvnoTroUiModel

/**
 * Both callbacks cast item to Comment. Any other EvnoTroUiModel fails with ClassCastException
 * at swipe time, not at construction.
 */
class SwipeStateListener(
        val adapter: EvnoTroAdapter,
        val item: EvnoTroUiModel
) : SwipeRevealLayout.SwipeRevealListener {

    override fun onSwipeOpened() {
        adapter.listener.onSwipeChanged(item as EvnoTroUiModel.Comment, true)
    }

    override fun onSwipeClosed() {
        adapter.listener.onSwipeChanged(item as EvnoTroUiModel.Comment, false)
    }

}
