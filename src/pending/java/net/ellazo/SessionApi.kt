package net.ellazo

import app.model.BooleanResult
import app.model2.ProvisioningData
import app.model.EventConfig
import java.io.Serializable

/**
 * loginWithCode and restoreSession return a bare Serializable; the fetch and verify calls wrap
 * their data in Result.
 */
interface SessionApi {
    suspend fun loginWithCode(requestToken: String): Serializable
    suspend fun fetchSession(): Result<EventConfig>
    suspend fun clearSession()
    suspend fun fetchCurrentUser(): Result<ProvisioningData>
    suspend fun verifySession(accountId: String): Result<BooleanResult>
    suspend fun restoreSession(): Serializable
}
