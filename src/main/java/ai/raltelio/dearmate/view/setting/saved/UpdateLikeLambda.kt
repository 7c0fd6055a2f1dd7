/*
 * Replaces the first content with a matching id by a copy that has isLike set and likeCount moved
 * by one. If no id matches, nothing changes.
 */
package ai.raltelio.dearmate.view.setting.saved

import app.model.Content

class UpdateLikeLambda(
    private val contentId: Int,
    private val liked: Boolean
) : (MutableList<Content>) -> Unit {
    override fun invoke(contents: MutableList<Content>) {
        contents.run {
            val index = indexOfFirst {
                it.id == contentId
            }

            if (index > -1) {
                this[index] = this[index].copy(
                    likeCount = when (liked) {
                        true -> this[index].likeCount + 1

                        else -> this[index].likeCount - 1
                    },
                    isLike = liked
                )
            }
        }
    }
}
