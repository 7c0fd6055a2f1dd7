/*
 * Maps a Flow of database user-with-mates rows into a Flow of UserData models by hand, without
 * flow operator helpers. Collecting UserMappingFlow collects the upstream and passes each row to a
 * private collector, which maps it and emits the result to the downstream collector. Nothing is
 * buffered or cached, so every collection restarts the upstream, and each upstream value, null
 * included, gives exactly one emission in the same order.
 */
package app.local

import app.data.entity.LoginTypeEntity
import app.data.entity.UserWithMatesEntity
import app.model2.LoginType
import app.model2.MateData
import app.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMappingFlow(private val upstream: Flow<UserWithMatesEntity?>) : Flow<UserData?> {
    override suspend fun collect(collector: FlowCollector<UserData?>) {
        // The mapping collector emits in the upstream's coroutine, so a slow downstream collector
        // suspends the upstream until it has taken the value.
        upstream.collect(UserMappingCollector(collector))
    }

    private class UserMappingCollector(private val collectorTarget: FlowCollector<UserData?>) :
        FlowCollector<UserWithMatesEntity?> {
        override suspend fun emit(value: UserWithMatesEntity?) {
            // A missing user row passes on as null.
            if (value == null) return collectorTarget.emit(null)
            // The entity is split into its user row and its list of mate rows by its component
            // functions.
            val (user, mates) = value
            // Fields are copied one by one into the domain model; the mates keep the upstream list
            // order, and an empty mate list maps to an empty list.
            collectorTarget.emit(
                UserData(
                    id = user.userId,
                    sendbirdId = user.sendbirdId,
                    email = user.email,
                    nickname = user.nickname,
                    profileImage = user.profileImage,
                    description = user.description,
                    birth = user.birth,
                    marketing = user.marketing,
                    notification = user.notification,
                    createdAt = user.createdAt,
                    type = when (user.type) {
                        // Only these five login types are mapped; any other value leaves type
                        // null.
                        LoginTypeEntity.APPLE -> LoginType.APPLE
                        LoginTypeEntity.EMAIL -> LoginType.EMAIL
                        LoginTypeEntity.NAVER -> LoginType.NAVER
                        LoginTypeEntity.GOOGLE -> LoginType.GOOGLE
                        LoginTypeEntity.KAKAO -> LoginType.KAKAO
                        else -> null
                    },
                    notice = user.notice,
                    mates = mates.map {
                        // hashtags are not stored, so they are always an empty list here.
                        MateData(
                            id = it.mateId,
                            sendbirdId = it.sendbirdId,
                            name = it.name,
                            profileImage = it.profileImage,
                            backGroundImage = it.backGroundImage,
                            description = it.description,
                            dm = it.dm,
                            createdAt = it.createdAt,
                            followerCount = it.followerCount,
                            hashtags = listOf(),
                            likeCount = it.likeCount,
                            isFollow = it.isFollow
                        )
                    }
                )
            )
        }
    }
}
