/*
 * Holds the banner and popup EventInfo lists and the string keys that name each event field, and
 * maps an event code name to a small integer. Both lists can be reassigned; each starts from the
 * matching constructor argument, which defaults to an empty list.
 */
package app.model

import ai.raltelio.dearmate.compose.EventCodes

class EventConfig(
    bannerDataList: List<EventInfo> = emptyList(),
    popupDataList: List<EventInfo> = emptyList()
) {
    var banners: List<EventInfo> = bannerDataList
    var popups: List<EventInfo> = popupDataList

    val bannerKey = "banner"
    val popupKey = "popup"

    val eventIdKey = "event_id"
    val eventTypeKey = "event_type"
    val listOrderKey = "list_order"
    val eventNameKey = "event_name"
    val displayImgKey = "display_img"
    val actionTypeKey = "action_type"
    val urlKey = "url"
    val pathKey = "path"
    val startKey = "start"
    val endKey = "end"

    companion object {
        // Values that match none of the first three codes map to 4
        @JvmStatic
        fun toCode(value: String?): Int {
            // Branches are tried from top to bottom, so the first code name equal to value decides
            // the result.
            return when (value) {
                EventCodes.codeName(1) -> 1
                EventCodes.codeName(2) -> 2
                EventCodes.codeName(3) -> 3
                else -> 4
            }
        }
    }
}
