package ai.raltelio.dearmate.remote.model.request

import uk.JsonKey

/**
 * Both fields default to null, so either may be left out.
 */
data class UserNotification2RequestResponse(

    @JsonKey("notification")
    val notification: NotificationRequest? = null,

    @JsonKey("marketing")
    val marketing: Boolean? = null
)
