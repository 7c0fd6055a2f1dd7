/*
 * Connects UserDao to the UserData model. Reads pass the DAO's per-user flow through
 * UserMappingFlow to get a Flow of UserData or null. Writes copy every UserData field into a new
 * UserEntity and hand it to insertUser. The login type is the only field that is converted rather
 * than copied directly.
 */
package app.local

import app.dao.UserDao
import app.data.entity.LoginTypeEntity
import app.data.entity.UserEntity
import app.datasource.LocalDataSource
import app.model2.LoginType
import app.model2.UserData
import kotlinx.coroutines.flow.Flow

class UserDataSource(
    private val userDao: UserDao
) : LocalDataSource {
    override fun getUserById(id: Long): Flow<UserData?> {
        return UserMappingFlow(userDao.observeUser(id))
    }

    /**
     * Whether an existing row with the same userId is replaced depends on how insertUser handles
     * conflicts.
     */
    override suspend fun upsertUser(userData: UserData) {
        userDao.insertUser(
            UserEntity(
                userId = userData.id,
                sendbirdId = userData.sendbirdId,
                email = userData.email,
                type = when (userData.type) {
                    // A null login type is stored as the plain value 0 rather than as one of the
                    // LoginTypeEntity constants.
                    null -> 0
                    LoginType.EMAIL -> LoginTypeEntity.EMAIL
                    LoginType.APPLE -> LoginTypeEntity.APPLE
                    LoginType.GOOGLE -> LoginTypeEntity.GOOGLE
                    LoginType.KAKAO -> LoginTypeEntity.KAKAO
                    LoginType.NAVER -> LoginTypeEntity.NAVER
                },
                nickname = userData.nickname,
                profileImage = userData.profileImage,
                description = userData.description,
                birth = userData.birth,
                marketing = userData.marketing,
                createdAt = userData.createdAt,
                notification = userData.notification,
                notice = userData.notice,
            )
        )
    }
}
