package ai.raltelio.dearmate.view.setting.saved

import model.ContentEntity

/**
 * Sets the bookmarked flag on the first item whose id matches. If nothing matches, the list is
 * left as it is.
 */
class UpdateBookmarkLambda(
    private val contentId: Int,
    private val bookmarked: Boolean
) : (MutableList<ContentEntity>) -> Unit {
    override fun invoke(contents: MutableList<ContentEntity>) {
        contents.run {
            val index = indexOfFirst {
                it.id == contentId
            }

            if (index > -1) {
                this[index] = this[index].copy(
                    bookmarked = bookmarked
                )
            }
        }
    }
}
