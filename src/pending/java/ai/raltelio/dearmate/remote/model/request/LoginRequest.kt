package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * pwd is tagged "password"; deviceInfo has no default, so pass null explicitly.
 */
data class LoginRequest(
    @c_2("email")
    val email: String,
    @c_2("password")
    val pwd: String,
    @c_2("deviceInfo")
    val deviceInfo: DeviceInfoRequest?
)
