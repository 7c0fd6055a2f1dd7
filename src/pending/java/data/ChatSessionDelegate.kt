/*
 * Implements SessionRepository by forwarding each call unchanged to the local UserSession, so
 * every flow and every sync, cache, refresh and read operation comes from that one source, with no
 * added state, mapping or error handling.
 */
package data

import kotlinx.coroutines.flow.Flow
import local.UserSession
import repository.SessionRepository

class ChatSessionDelegate(
    private val local: UserSession,
) : SessionRepository {

    override fun observeRoomIds(): Flow<Long> = local.observeRoomIds()

    override suspend fun syncRooms() {
        local.syncRooms()
    }

    override fun observeConnected(): Flow<Boolean> = local.observeConnected()

    override fun observeLoading(): Flow<Boolean> = local.observeLoading()

    override suspend fun clearCache() {
        local.clearCache()
    }

    override suspend fun refreshSession() {
        local.refreshSession()
    }

    override suspend fun markRoomRead(roomId: Long) {
        local.markRoomRead(roomId)
    }
}
