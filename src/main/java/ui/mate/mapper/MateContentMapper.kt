/*
 * Turns a query and its list of Content into ResultContentUiModel rows, one per item and in the
 * same order. invoke compiles the query once. For each item it then collapses whitespace in the
 * text, colours every literal match of the query with a colour from the FontProvider, and caps the
 * like and comment counts at 99+.
 */
package ui.mate.mapper

import ai.raltelio.dearmate.R

import util.formatTime
import app.insets.collapseWhitespace
import app.insets.highlightMatches
import app.model.Content
import app.platform.FontProvider
import app.result.model.ResultContentUiModel
import comment.ui.ContentImageUiModel
import java.util.regex.Pattern

class MateContentMapper(
    private val resourceProvider: FontProvider
) {

    operator fun invoke(queryAndContents: Pair<String, List<Content>>): List<ResultContentUiModel> {
        val (query, contents) = queryAndContents
        // Compiled once and shared by every post. The query text is matched literally and
        // wrapped in a single group.
        val regex = Pattern.compile("(" + Pattern.quote(query) + ")")
        return contents.map {
            val id = it.id
            val mate = it.mate
            val name = mate.name
            val time = it.publishedAt.formatTime()
            val images = it.images.map { image -> ContentImageUiModel(image) }
            // An empty image list, or a first image entry that is empty, hides the images.
            val isVisibleImage = it.images.firstOrNull()?.isNotEmpty() == true
            val isMoreImage = it.images.size > 1
            val thumbnail = mate.profileImage
            val content: CharSequence =
                it.content.collapseWhitespace().highlightMatches(
                    regex, resourceProvider.getColor(R.color.keycolor03)
                )
            // 99 stays "99", while 100 or more becomes "99+".
            val likeCount = if (it.likeCount > 99) "99+" else it.likeCount.toString()
            val commentCount = if (it.commentCount > 99) "99+" else it.commentCount.toString()

            // The arguments are passed by position, so a change in order here or in the
            // constructor silently swaps same-typed values such as the two counts or the two
            // flags.
            ResultContentUiModel(
                id,
                thumbnail,
                name,
                time,
                images,
                isVisibleImage,
                isMoreImage,
                content,
                likeCount,
                commentCount,
                it.isBookmark,
                it.isLike,
                mate.id
            )
        }
    }

}
