package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.layout.ValueState
import kotlin.jvm.internal.Lambda

class TabSelectionLambda(val states: SnapshotStateList<ValueState<Int>>, val selectedTab: MutableState<Int>) : Lambda<Unit>(2), ((Int, ValueState<Int>) -> Unit) {
    override fun invoke(idx: Int, state: ValueState<Int>) {
        // The state is appended on every call, before the selection changes, with no check for
        // duplicates.
        states.add(state)
        selectedTab.value = idx
    }

}
