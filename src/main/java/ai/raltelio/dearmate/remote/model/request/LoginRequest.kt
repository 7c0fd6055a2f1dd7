/*
 * Login request body; the Kotlin field pwd is sent under the JSON key "password", and deviceInfo
 * may be null.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val pwd: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoRequest?
)
