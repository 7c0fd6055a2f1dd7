package data

import app.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.ResponseMapper
import model.LoginType
import model.QuestionUser

/**
 * Each collect collects upstream once and emits one QuestionUser per UserData, in the same order.
 */
class UserFlowMapper(private val upstream: Flow<UserData>) : Flow<QuestionUser> {
    override suspend fun collect(collector: FlowCollector<QuestionUser>) {
        upstream.collect(UserMappingCollector(collector))
    }

    private class UserMappingCollector(
        private val downstream: FlowCollector<QuestionUser>,
    ) : FlowCollector<UserData> {
        override suspend fun emit(value: UserData) {
            val responseLoginType = value.type
            // The exhaustive when means a new dto.LoginType constant fails to compile until it is
            // mapped. A null type stays null.
            val loginType = when (responseLoginType) {
                dto.LoginType.EMAIL -> LoginType.EMAIL
                dto.LoginType.APPLE -> LoginType.APPLE
                dto.LoginType.GOOGLE -> LoginType.GOOGLE
                dto.LoginType.KAKAO -> LoginType.KAKAO
                dto.LoginType.NAVER -> LoginType.NAVER
                null -> null
            }

            // A null mates list stays null rather than becoming empty.
            val mates = value.mates?.map { ResponseMapper.toModel(it) }

            downstream.emit(
                QuestionUser(
                    id = value.id,
                    sendbirdId = value.sendbirdId,
                    email = value.email,
                    nickname = value.nickname,
                    profileImage = value.profileImage,
                    description = value.description,
                    birth = value.birth,
                    marketing = value.marketing,
                    notification = value.notification,
                    createdAt = value.createdAt,
                    type = loginType,
                    notice = value.notice,
                    mates = mates,
                ),
            )
        }
    }
}
