package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
data class DeviceInfoRequest(
    @c_2("osType")
    val osType: String? = null,
    @c_2("osVersion")
    val osVersion: String? = null,
    @c_2("appVersion")
    val appVersion: String? = null,
    @c_2("fingerPrint")
    val fingerPrint: String? = null,
    @c_2("resolution")
    val resolution: String? = null,
)
