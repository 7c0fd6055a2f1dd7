/*
 * Formats a mate hashtag as its name prefixed with a hash sign.
 */
package app.tags

import app.model.Mate

object HashtagFormatter : (Mate.Hashtag) -> String {
    override fun invoke(tag: Mate.Hashtag) = "#${tag.name}"
}
