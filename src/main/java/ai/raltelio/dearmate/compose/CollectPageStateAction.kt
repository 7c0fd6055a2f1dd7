/*
 * Records each swipeable page state as it is reported: every call appends the state to pageStates
 * and sets pageIndex to the reported page number.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material.SwipeableState as a3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class CollectPageStateAction(
    val pageStates: SnapshotStateList<a3_2<Int>>,
    val pageIndex: MutableState<Int>
) : (Int, a3_2<Int>) -> Unit {

    override fun invoke(p1: Int, state: a3_2<Int>){
        pageStates.add(state)
        pageIndex.value = p1
    }
}
