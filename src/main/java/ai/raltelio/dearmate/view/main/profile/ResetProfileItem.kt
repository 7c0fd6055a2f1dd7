/*
 * A reducer that returns a new ProfileState in which only one comment's like flag becomes false.
 */
package ai.raltelio.dearmate.view.main.profile

/**
 * Clears the like flag of the item at [index].
 */
class ResetProfileItem(
    private val index: Int
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {

    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        val copy = state.comments.toMutableList()
        // Reads from the original list and writes into the copy. The unlike flag and counts keep
        // their values, and an out-of-range index throws.
        copy[index] = state.comments[index].copy(
            isLike = false
        )

        return state.copy(
            comments = copy
        )
    }
}
