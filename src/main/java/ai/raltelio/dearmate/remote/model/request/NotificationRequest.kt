/*
 * Notification settings body with nullable dm, activity and announcement toggles.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName(value = "dm")
    val dm: Boolean? = null,

    @SerializedName(value = "activity")
    val activity: Boolean? = null,

    @SerializedName(value = "announcement")
    val announcement: Boolean? = null
)
