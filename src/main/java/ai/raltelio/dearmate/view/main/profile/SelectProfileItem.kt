/*
 * A reducer returning a ProfileState copy with one comment flagged hidden. The list keeps its
 * size, so hidden items remain in comments.
 */
package ai.raltelio.dearmate.view.main.profile

/**
 * Marks the item at [index] as hidden.
 */
class SelectProfileItem(
    private val index: Int
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {

    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        val copy = state.comments.toMutableList()
        // Applying it again to the same index gives the same result. An index outside the list
        // throws.
        copy[index] = copy[index].copy(
            isHidden = true
        )
        return state.copy(
            comments = copy
        )
    }
}
