/*
 * Event kinds; each SerializedName makes Gson map the lowercase string to its constant.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class EventType(val value: String) {
    @SerializedName("banner") BANNER("banner"),
    @SerializedName("popup") POPUP("popup"),
    @SerializedName("etc") ETC("etc")
}
