/*
 * Carries a user's five push-notification preference flags, which Gson fills from JSON keys
 * identical to the property names.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a non-null Boolean, so a setting can only be on or off, never unknown.
 */
data class UserPushSetting(
    @SerializedName("marketing")
    val marketing: Boolean,
    @SerializedName("notification")
    val notification: Boolean,
    @SerializedName("dmNotification")
    val dmNotification: Boolean,
    @SerializedName("activityNotification")
    val activityNotification: Boolean,
    @SerializedName("announcementNotification")
    val announcementNotification: Boolean,
)
