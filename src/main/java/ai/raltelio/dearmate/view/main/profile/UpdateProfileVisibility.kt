package ai.raltelio.dearmate.view.main.profile

/**
 * Sets the unlike flag and status of the item at [index], clearing its block flag.
 */
class UpdateProfileVisibility(
    private val index: Int,
    private val visible: Boolean,
    private val level: Int
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {
    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        val copy = state.comments.toMutableList()
        // Block and unlike are kept exclusive: setting unlike always clears block. An out-of-range
        // index throws.
        copy[index] = copy[index].copy(
            isBlock = false,
            isUnlike = visible,
            status = level
        )
        return state.copy(
            comments = copy
        )
    }
}
