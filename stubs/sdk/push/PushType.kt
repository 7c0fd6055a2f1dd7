// Stand-in for the chat SDK's push service type (not in the copy): the service a device token belongs to.
package push

enum class PushType(val value: String) {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("huawei"),
}
