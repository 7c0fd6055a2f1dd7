/*
 * Gson body in which the notification and marketing flags are both required, so each is always
 * sent.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class UserNotificationRequest(

    @SerializedName("notification")
    val notification: Boolean,

    @SerializedName("marketing")
    val marketing: Boolean
)
