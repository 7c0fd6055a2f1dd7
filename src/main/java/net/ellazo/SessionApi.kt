/*
 * Declares suspend calls for image and text checks, session restore, events and provisioning.
 * Every call except clearSession returns a Result.
 */
package net.ellazo

import ai.raltelio.dearmate.compose.EventCodes
import ai.raltelio.dearmate.remote.model.request.DeviceInfoRequest
import android.content.res.Resources
import android.os.Build
import app.model.BooleanResult
import app.model.EventConfig
import app.model.EventInfo
import app.model.UiTypeInfo
import app.model2.ProvisioningData

/**
 * Provisioning, events, UI order, content checks and device info (implemented by app.remote.CommonRemoteDataSourceImpl).
 */
interface SessionApi {
    suspend fun getImageSafeAnalysis(imageUrl: String): Result<Boolean>
    suspend fun restoreSession(): Result<List<UiTypeInfo>>
    /**
     * The answer is a BooleanResult inside Result, unlike getImageSafeAnalysis, which yields a
     * plain Boolean inside Result.
     */
    suspend fun getStringCheck_onForbiddenWord(text: String): Result<BooleanResult>
    suspend fun clearSession()
    suspend fun getEventList(): Result<EventConfig>
    suspend fun getProvisionings() : Result<ProvisioningData>
}
