package ai.raltelio.dearmate.remote.model.request

import uk.JsonKey

/**
 * Unlike UserNotification2RequestResponse, both flags here are required non-null booleans.
 */
data class UserNotificationRequest(

    @JsonKey("notification")
    val notification: Boolean,

    @JsonKey("marketing")
    val marketing: Boolean
)
