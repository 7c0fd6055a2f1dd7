/*
 * Replaces each entry with a copy that is selected only at selectedIndex. With index 2 on six
 * items, only the third is selected, and an out-of-range index selects none.
 */
package ai.raltelio.dearmate.view.todaylist

import app.calendar.ui.DateUiModel

class SelectionUpdater(
    val selectedIndex: Int
) : (MutableList<DateUiModel>) -> Unit {

    override fun invoke(list: MutableList<DateUiModel>) {
        for ((i, item) in list.withIndex()) {
            val isSelected = selectedIndex == i
            list[i] = item.copy(isSelected = isSelected)
        }
    }
}
