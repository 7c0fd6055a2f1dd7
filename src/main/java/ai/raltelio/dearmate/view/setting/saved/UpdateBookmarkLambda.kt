/*
 * Sets isBookmark on the first content whose id matches, putting a copy in its place in the given
 * list. If no id matches, the list is left unchanged.
 */
package ai.raltelio.dearmate.view.setting.saved

import app.model.Content

class UpdateBookmarkLambda(
    private val contentId: Int,
    private val bookmarked: Boolean
) : (MutableList<Content>) -> Unit {
    override fun invoke(contents: MutableList<Content>) {
        contents.run {
            val index = indexOfFirst {
                it.id == contentId
            }

            if (index > -1) {
                this[index] = this[index].copy(
                    isBookmark = bookmarked
                )
            }
        }
    }
}
