/*
 * Contract for app-wide lookups: provisioning, event config, UI order, and forbidden-word and
 * image checks, each returning Result. It also has clearSession, which returns nothing.
 */
package app.repository

import app.model.BooleanResult
import app.model.EventConfig
import app.model.ProvisioningInfo
import app.model.UiTypeInfo

/**
 * Implemented by data.CommonRepositoryImpl.
 */
interface CommonRepository {
    suspend fun getProvisionings(): Result<ProvisioningInfo>
    suspend fun getEventList(): Result<EventConfig>
    suspend fun getUiOrder(): Result<List<UiTypeInfo>>
    suspend fun getStringCheck_onForbiddenWord(word: String): Result<BooleanResult>
    suspend fun getImageSafeAnalysis(word: String): Result<Boolean>
    suspend fun clearSession()
}
