package net.ellazo

import app.model2.OtpData
import java.io.Serializable

/**
 * fetchConfig wraps OtpData in a Result; fetchConfigValue returns a bare Serializable.
 */
interface ConfigApi {
    suspend fun fetchConfig(profileCategory: String): Result<OtpData>
    suspend fun fetchConfigValue(nickname: String, stretchNo: String): Serializable
}
