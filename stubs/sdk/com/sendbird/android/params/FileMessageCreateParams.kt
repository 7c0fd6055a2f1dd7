// Stand-in for the chat SDK's file message params (com.sendbird.android.params, not served by any registry):
// a file the app uploaded itself, sent by URL.
package com.sendbird.android.params

import app.alert.MentionType
import app.alert.PolicyMode

/**
 * Lacks the SDK class's file property for uploading a local File.
 */
open class FileMessageCreateParams {
    var fileUrl: String? = null
    var fileName: String? = null
    var fileSize: Int? = null
    var mimeType: String? = null
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var mentionType: MentionType = MentionType.USERS
    var mentionedUserIds: List<String>? = null
    var pushNotificationDeliveryOption: PolicyMode = PolicyMode.DEFAULT
    var replyToChannel: Boolean = false
}
