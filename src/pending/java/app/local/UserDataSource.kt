package app.local

import app.dao.UserDao
import app.data.entity.UserEntity
import app.datasource.LocalDataSource
import app.model2.UserData
import app.model2.UserType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserDataSource(
    private val userDao: UserDao
) : LocalDataSource {
    override fun getUserById(id: Long): Flow<UserData?> {
        // Emits null while no user row has this id.
        return userDao.getUserById(id).map {
            it?.toUserData()
        }
    }

    override suspend fun upsertUser(userData: UserData) {
        userDao.upsertUser(
            UserEntity(
                id = userData.id,
                sendbirdId = userData.sendbirdId,
                email = userData.email,
                type = when (userData.type) {
                    // The type is stored as a fixed number, with 0 for no type. Rows already saved
                    // keep their old numbers, so these codes must not be renumbered.
                    null -> 0
                    UserType.GENERAL -> 1
                    UserType.KAKAO -> 2
                    UserType.NAVER -> 3
                    UserType.DEV -> 4
                    UserType.ADMIN -> 5
                },
                nickname = userData.nickname,
                profileImage = userData.profileImage,
                description = userData.description,
                birth = userData.birth,
                marketing = userData.marketing,
                createdAt = userData.createdAt,
                notification = userData.notification,
                gender = userData.gender,
            )
        )
    }
}
