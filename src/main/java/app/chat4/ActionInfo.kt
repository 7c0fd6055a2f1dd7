/*
 * Maps the JSON keys "action" and "version" to an action type and number.
 */
package app.chat4

import com.google.gson.annotations.SerializedName

data class ActionInfo(
    @SerializedName("action") val actionType: String,
    @SerializedName("version") val actionVersion: Int,
)
