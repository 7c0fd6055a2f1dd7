package ai.raltelio.dearmate.view.main.profile

/**
 * Sets the unlike flag and unlike count of the item at [index], clearing its like flag.
 */
class UpdateProfileVisibility(
    private val index: Int,
    private val visible: Boolean,
    private val level: Int
) : (MainProfileViewModel.ProfileState) -> MainProfileViewModel.ProfileState {
    override fun invoke(state: MainProfileViewModel.ProfileState): MainProfileViewModel.ProfileState {
        val copy = state.comments.toMutableList()
        // Like and unlike are kept exclusive: setting unlike always clears like. An out-of-range
        // index throws.
        copy[index] = copy[index].copy(
            isLike = false,
            isUnlike = visible,
            unlikeCount = level
        )
        return state.copy(
            comments = copy
        )
    }
}
