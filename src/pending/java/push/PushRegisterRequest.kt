package push

import endpoint.Endpoint.USERS_USERID_PUSH_REGISTER
import json.JsonObject
import net.JsonBody
import pushtype.PushType
import request.PushRequest
import requestbody.wrap
import users.User
import util.encode

class PushRegisterRequest(
    private val type: PushType,
    private val token: String,
    private val unique: Boolean,
    private val always: Boolean,
    withoutAuth: Boolean,
    private val user: User
) : PushRequest {

    /**
     * The user id is encoded because it is placed in the URL; withoutAuth selects the URL variant.
     */
    private val url = USERS_USERID_PUSH_REGISTER.url(withoutAuth).format(
        user.userId.encode(),
        type.value
    )

    /**
     * whether the request needs authentication. The request target endpoint can be changed according to this
     */
    private val needsAuth = !withoutAuth

    override val body: JsonBody
        get() {
            val data = JsonObject()
            // GCM and both APNS types send the token under the same field; the when must cover
            // every PushType.
            val name = when (type) {
                PushType.GCM,
                PushType.APNS,
                PushType.APNS_VOIP -> "gcm_reg_token"
                PushType.HMS -> "huawei_device_token"
            }
            data.addProperty(name, token)
            data.addProperty("is_unique", unique)
            data.addProperty("always_push", always)
            return data.wrap()
        }

    override fun requiresAuth(): Boolean = needsAuth

    override fun getOwner(): User = user

    override fun getUrl(): String = url
}
