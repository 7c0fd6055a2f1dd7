/*
 * Writes mates into Room through MateDao under the owning user's id. cacheMates maps each MateData
 * field by field to a MateEntity and inserts the list. updateFollowCache changes only one mate's
 * follow flag.
 */
package app.local

import app.dao.MateDao
import app.data.entity.MateEntity
import app.model2.MateData

/**
 * The mates each user follows, kept on the device (Room table mate).
 */
class MateLocal(
    private val mateDao: MateDao
) {
    suspend fun cacheMates(userId: Long, mates: List<MateData>) {
        mateDao.insertMates(ArrayList(mates.map {
            MateEntity(
                it.id, userId, it.sendbirdId, it.name, it.profileImage, it.backGroundImage, it.description,
                it.dm, it.createdAt, it.followerCount, it.likeCount, it.isFollow
            )
        }))
    }

    suspend fun updateFollowCache(userId: Long, mateId: Int, isFollow: Boolean) {
        mateDao.updateFollow(userId, mateId, isFollow)
    }
}
