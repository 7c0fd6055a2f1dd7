/*
 * Returns a copy of State whose contents are passed through util edit with an UpdateBookmarkLambda
 * for the id, with the other fields carried over. updateState uses it when a bookmark notice
 * arrives.
 */
package ai.raltelio.dearmate.view.setting.saved

import util.edit

class UpdateBookmarkStateLambda(
    private val contentId: Int,
    private val bookmarked: Boolean
) : (SavedContentViewModel.State) -> SavedContentViewModel.State {
    override fun invoke(state: SavedContentViewModel.State): SavedContentViewModel.State {
        return state.run {
            copy(
                contents = contents.edit(UpdateBookmarkLambda(
                    contentId = contentId,
                    bookmarked = bookmarked
                ))
            )
        }
    }

}
