/*
 * A state reducer. Invoking it with a ProfileState returns a new state whose comments list differs
 * only at index, and leaves the passed state's list as it was.
 */
package ai.raltelio.dearmate.view.main.profile

/**
 * Replaces the text of the item at [index] with [name].
 */
class RenameProfileItem(
    private val index: Int,
    private val name: String
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {

    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        val copy = state.comments.toMutableList()
        // An index outside 0 until comments.size throws, for example index 3 on a three-item list.
        copy[index] = state.comments[index].copy(
            comment = name
        )
        return state.copy(
            comments = copy
        )
    }
}
