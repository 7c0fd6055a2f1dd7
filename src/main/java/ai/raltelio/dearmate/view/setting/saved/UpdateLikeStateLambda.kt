/*
 * Returns a copy of State whose contents are passed through util edit with an UpdateLikeLambda for
 * the id, leaving the other fields as they were. It is used for like notices.
 */
package ai.raltelio.dearmate.view.setting.saved

import util.edit

class UpdateLikeStateLambda(
    private val contentId: Int,
    private val liked: Boolean
) : (SavedContentViewModel.State) -> SavedContentViewModel.State {
    override fun invoke(state: SavedContentViewModel.State): SavedContentViewModel.State {
        return state.run {
            copy(
                contents = contents.edit(UpdateLikeLambda(
                    contentId = contentId,
                    liked = liked
                ))
            )
        }
    }

}
