/*
 * Maps a full MateResponse to MateData, renaming follower and like to followerCount and likeCount.
 * A null hashtag list becomes empty and a null feedback title becomes an empty string. Comment
 * mappers use this for their mateInfo.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.MateResponse
import app.model2.MateData

object MateMapper {

    /**
     * MateResponse -> MateData
     */
    fun MateResponse.toMate(): MateData = MateData(
        id = id,
        sendbirdId = sendbirdId,
        name = name,
        profileImage = profileImage,
        backGroundImage = backGroundImage,
        description = description,
        dm = dm,
        createdAt = createdAt,
        followerCount = follower,
        hashtags = hashtags?.map {
            // Each hashtag keeps id, name and createdAt, in the response's order.
            MateData.Hashtag(
                id = it.id,
                name = it.name,
                createdAt = it.createdAt,
            )
        } ?: listOf(),
        likeCount = like,
        isFollow = isFollow,
        feedbackTitle = feedbackTitle ?: "",
        feedbackMaxRating = feedbackMaxRating,
    )

}
