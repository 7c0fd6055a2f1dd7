/*
 * Converts a MateData response into the Mate model field by field, rebuilding each hashtag as a
 * Mate.Hashtag.
 */
package mapper

import app.model.Mate
import app.model2.MateData

object ResponseMapper {
    @JvmStatic
    fun toModel(from: MateData): Mate {
        // isChecked does not come from the response, so every mapped Mate starts unchecked. map
        // keeps the hashtag order.
        return Mate(
            id = from.id,
            sendbirdId = from.sendbirdId,
            name = from.name,
            profileImage = from.profileImage,
            backGroundImage = from.backGroundImage,
            description = from.description,
            dm = from.dm,
            createdAt = from.createdAt,
            followerCount = from.followerCount,
            likeCount = from.likeCount,
            hashtags = from.hashtags.map { hashtag ->
                Mate.Hashtag(
                    hashtag.id,
                    hashtag.name,
                    hashtag.createdAt
                )
            },
            isFollow = from.isFollow,
            isChecked = false,
            feedbackTitle = from.feedbackTitle,
            feedbackMaxRating = from.feedbackMaxRating
        )
    }
}
