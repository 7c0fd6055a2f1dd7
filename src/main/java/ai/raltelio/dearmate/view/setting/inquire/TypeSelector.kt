/*
 * State transform that sets isSelected only on the type at the given index and clears it on every
 * other type. It also stores that type as selectedType. An index outside the list throws.
 */
package ai.raltelio.dearmate.view.setting.inquire

import util.edit

class TypeSelector(
    private val selectedIndex: Int
) : (InquireViewModel.State) -> InquireViewModel.State {

    override fun invoke(value: InquireViewModel.State): InquireViewModel.State {
        return value.copy(
            types = value.types.edit {
                forEachIndexed { i, inquiryType ->
                    this[i] = inquiryType.copy(isSelected = i == selectedIndex)
                }
            },
            selectedType = value.types[selectedIndex]
        )
    }
}
