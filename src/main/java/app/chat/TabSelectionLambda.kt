/*
 * A two-argument callback that adds a tab's swipe state to the shared list and marks that tab's
 * index as selected.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterialApi::class)
class TabSelectionLambda(val states: SnapshotStateList<SwipeableState<Int>>, val selectedTab: MutableState<Int>) : Lambda<Unit>(2), ((Int, SwipeableState<Int>) -> Unit) {
    override fun invoke(idx: Int, state: SwipeableState<Int>) {
        // Adds without checking for duplicates.
        states.add(state)
        selectedTab.value = idx
    }

}
