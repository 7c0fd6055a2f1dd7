// Stand-ins for the chat SDK's scheduled message params (com.sendbird.android.params, not served): what a
// scheduled user or file message will be sent with, read back from the server's "scheduled_params".
package com.sendbird.android.params

open class ScheduledBaseMessageCreateParams {
    var scheduledAt: Long = 0L
    var customType: String? = null
    var data: String? = null
}

class ScheduledUserMessageCreateParams : ScheduledBaseMessageCreateParams() {
    var message: String? = null
}

class ScheduledFileMessageCreateParams : ScheduledBaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
}
