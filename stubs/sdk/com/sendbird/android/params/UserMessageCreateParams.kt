// Stand-in for the chat SDK's text message params (com.sendbird.android.params, not served by any registry):
// what the app sets on a message it sends.
package com.sendbird.android.params

import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode

open class UserMessageCreateParams(var message: String = "") {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var mentionType: MentionType = MentionType.USERS
    var mentionedUserIds: List<String>? = null
    var mentionedMessageTemplate: String? = null
    var pushNotificationDeliveryOption: PolicyMode = PolicyMode.DEFAULT
    var metaArrays: List<MessageMetaArray>? = null
    var translationTargetLanguages: List<String>? = null
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null
    var replyToChannel: Boolean = false
    var pollId: Long? = null
}
