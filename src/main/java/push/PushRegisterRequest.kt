/*
 * Registers a device push token for a user, on either the authenticated or the unauthenticated
 * endpoint. The URL is fixed at construction from the user id and push type. The JSON body carries
 * the token under a provider-specific key plus the is_unique and always_push flags.
 */
package push

import api.PushRequest
import okhttp3.RequestBody
import app.util.toJsonBody
import network.ApiEndpoint.USERS_USERID_PUSH_REGISTER
import json.JsonObject
import push.PushType
import responses.encode
import app.room.member.User2

class PushRegisterRequest(
    private val type: PushType,
    private val token: String,
    private val unique: Boolean,
    private val always: Boolean,
    withoutAuth: Boolean,
    private val user: User2
) : PushRequest {

    /**
     * withoutAuth selects the endpoint form. The user id passes through encode() before it fills
     * the template.
     */
    private val url = USERS_USERID_PUSH_REGISTER.url(withoutAuth).format(
        user.userId.encode(),
        type.value
    )

    /**
     * whether the request needs authentication. The request target endpoint can be changed according to this
     */
    private val needsAuth = !withoutAuth

    override fun body(): RequestBody {
            val data = JsonObject()
            // GCM and both APNS types share one key, and only HMS uses its own. With no else
            // branch, adding a PushType value fails compilation until it is mapped here.
            val name = when (type) {
                PushType.GCM,
                PushType.APNS,
                PushType.APNS_VOIP -> "gcm_reg_token"
                PushType.HMS -> "huawei_device_token"
            }
            data.addProperty(name, token)
            data.addProperty("is_unique", unique)
            data.addProperty("always_push", always)
            return data.toJsonBody()
        }

    /**
     * True exactly when the request was built with withoutAuth false.
     */
    override val isSessionKeyRequired: Boolean get() = needsAuth

    override val currentUser: User2? get() = user

    override fun getUrl(): String = url
}
