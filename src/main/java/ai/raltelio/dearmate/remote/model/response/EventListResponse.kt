/*
 * Describes an event list JSON split into a banner list and a popup list that share one item
 * shape. Each item carries an id, type, order, click action, url and path, display flag and a
 * ZonedDateTime start and end. Only title, description and the big image URL are nullable.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import app.model.EventType

data class EventListResponse(
    @Expose @SerializedName("banner") val bannerDataList: List<EventData>,
    @Expose @SerializedName("popup") val popupDataList: List<EventData>
) {
    /**
     * The event_display flag stays a raw String, so callers compare its text themselves. The order
     * number is only read here and is not used to sort either list.
     */
    data class EventData(
        @Expose @SerializedName("event_id") val id: Int,
        @Expose @SerializedName("event_type") val type: EventType,
        @Expose @SerializedName("order") val order: Int,
        @Expose @SerializedName("event_name") val name: String,
        @Expose @SerializedName("event_img_url") val img: String,
        @Expose @SerializedName("click_action") val action: String,
        @Expose @SerializedName("url") val url: String,
        @Expose @SerializedName("path") val path: String,
        @Expose @SerializedName("event_display") val isActive: String,
        @Expose @SerializedName("start") val start: ZonedDateTime,
        @Expose @SerializedName("end") val end: ZonedDateTime,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("description") val description: String?,
        @Expose @SerializedName("event_big_img_url") val eventBigImgUrl: String?
    )
}
