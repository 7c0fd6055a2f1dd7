/*
 * Turns a MatesResponse into an ArrayList of MateData, one per entry of data, in order. It turns a
 * null description into an empty string and copies isFollow, but sets no follower count, like
 * count or feedback fields.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.MatesResponse
import app.model2.MateData

object MatesMapper {

    /**
     * MatesResponse -> ArrayList<MateData>
     */
    fun MatesResponse.toMates(): ArrayList<MateData> {
        // Empty data gives an empty list.
        val result = ArrayList<MateData>()
        data.forEach {
            result.add(
                MateData(
                    id = it.id,
                    sendbirdId = it.sendbirdId,
                    name = it.name,
                    profileImage = it.profileImage,
                    backGroundImage = it.backGroundImage,
                    description = it.description ?: "",
                    dm = it.dm,
                    createdAt = it.createdAt,
                    hashtags = it.hashtags?.map {
                        // Here it is the hashtag, shadowing the outer mate. A null hashtag list
                        // becomes an empty list.
                        MateData.Hashtag(
                            id = it.id,
                            name = it.name,
                            createdAt = it.createdAt,
                        )
                    } ?: listOf(),
                    isFollow = it.isFollow
                )
            )
        }
        return result
    }

}
