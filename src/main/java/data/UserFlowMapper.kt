/*
 * Turns a stream of app.model2 user records into app.model User2 values without buffering.
 * Collecting this flow collects upstream and passes each mapped item straight on to the caller's
 * collector. The mapping runs inside emit, so an exception from toModel or from the downstream
 * collector ends the whole collection.
 */
package data

import app.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.LoginType
import app.model.User2
import mapper.toModel

/**
 * Each collect collects upstream once and emits one User2 per UserData, in the same order.
 */
class UserFlowMapper(private val upstream: Flow<UserData>) : Flow<User2> {
    override suspend fun collect(collector: FlowCollector<User2>) {
        upstream.collect(UserMappingCollector(collector))
    }

    /**
     * Wraps the downstream collector so that upstream items are mapped one at a time, and holds no
     * state apart from the downstream reference.
     */
    private class UserMappingCollector(
        private val downstream: FlowCollector<User2>,
    ) : FlowCollector<UserData> {
        override suspend fun emit(value: UserData) {
            val responseLoginType = value.type
            // The exhaustive when means a new app.model2.LoginType constant fails to compile until it is
            // mapped. A null type stays null.
            val loginType = when (responseLoginType) {
                app.model2.LoginType.EMAIL -> LoginType.EMAIL
                app.model2.LoginType.APPLE -> LoginType.APPLE
                app.model2.LoginType.GOOGLE -> LoginType.GOOGLE
                app.model2.LoginType.KAKAO -> LoginType.KAKAO
                app.model2.LoginType.NAVER -> LoginType.NAVER
                null -> null
            }

            // A null mates list stays null rather than becoming empty, and each entry is converted
            // with toModel in its original order.
            val mates = value.mates?.map { it.toModel() }

            // Fields are copied by name, except that id becomes userId, and type and mates take
            // their mapped values.
            downstream.emit(
                User2(
                    userId = value.id,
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
