/*
 * Device description that LoginRequest embeds; every field is a nullable string defaulting to
 * null, so callers fill in only what they know.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequest(
    @SerializedName("osType")
    val osType: String? = null,
    @SerializedName("osVersion")
    val osVersion: String? = null,
    @SerializedName("appVersion")
    val appVersion: String? = null,
    @SerializedName("fingerPrint")
    val fingerPrint: String? = null,
    @SerializedName("resolution")
    val resolution: String? = null,
)
