/*
 * Records which pager is shown and on what page: each call appends the given swipeable state to
 * the shared snapshot list and sets the shared current page to the index.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

@OptIn(ExperimentalMaterialApi::class)
private class CollectPagerStateAction(
    private val pagerStates: SnapshotStateList<SwipeableState<Int>>,
    private val currentPage: MutableState<Int>,
): Function2<Int, SwipeableState<Int>, Unit> {
    override fun invoke(index: Int, state: SwipeableState<Int>) {
        // Nothing checks for duplicates, so passing the same state twice adds it twice.
        pagerStates.add(state)
        currentPage.value = index
    }
}
