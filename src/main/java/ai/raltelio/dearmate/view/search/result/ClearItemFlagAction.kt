/*
 * Replaces the first Content whose id equals itemId with a copy whose isBookmark is set to
 * isFollowed.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Content

class ClearItemFlagAction(
    private val itemId: Int,
    private val isFollowed: Boolean
) : (MutableList<Content>) -> Unit {

    override fun invoke(list: MutableList<Content>) {

        val index = list.indexOfFirst { it.id == itemId }
        // No matching id leaves the list untouched.
        if (index > -1) {
            val sourceProfile = list[index]
            list[index] = sourceProfile.copy(isBookmark = isFollowed)
        }

    }

}
