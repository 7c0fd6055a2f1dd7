/*
 * Both fields default to null, and Gson omits nulls by default, so unset fields are dropped.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class UserNotification2RequestResponse(

    @SerializedName("notification")
    val notification: NotificationRequest? = null,

    @SerializedName("marketing")
    val marketing: Boolean? = null
)
