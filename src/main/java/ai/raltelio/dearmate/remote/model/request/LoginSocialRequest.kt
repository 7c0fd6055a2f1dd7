/*
 * Social-login request body: the token, its AuthType and nullable device details, each written
 * under the JSON key named by SerializedName.
 */
package ai.raltelio.dearmate.remote.model.request

import ai.raltelio.dearmate.remote.model.AuthType
import com.google.gson.annotations.SerializedName

data class LoginSocialRequest(
    @SerializedName(value = "socialToken")
    val socialToken: String,

    @SerializedName(value = "type")
    val type: AuthType,

    @SerializedName(value = "deviceInfo")
    val deviceInfo: DeviceInfoRequest?
)
