/*
 * Describes one banner, popup or other event: its display image, action, optional link targets and
 * active time window. Equality and hashing are written by hand over all thirteen values. toString
 * shows the action type through EventCodes.actionTypeName rather than as the raw integer.
 */
package app.model

import ai.raltelio.dearmate.compose.EventCodes
import java.time.ZonedDateTime
import java.util.Objects

class EventInfo(
    val eventId: Int,
    val eventType: EventType,
    val listOrder: Int,
    val eventName: String,
    val displayImg: String,
    mEnum_ActionType: Int,
    val url: String?,
    val path: String?,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val description: String? = null,
    val title: String? = null,
    val bigImgUrl: String? = null
) {
    /**
     * The constructor parameter mEnum_ActionType is not a property itself, so actionType is the
     * only way to read the value afterwards.
     */
    val actionType: Int = mEnum_ActionType

    /**
     * Folds the fields in with a multiplier of 31, in the same order that equals checks them.
     * Objects.hashCode returns 0 for a null nullable field, so equal instances always hash alike.
     * A field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var hash = Integer.hashCode(eventId)
        hash = 31 * hash + eventType.hashCode()
        hash = 31 * hash + listOrder
        hash = 31 * hash + eventName.hashCode()
        hash = 31 * hash + displayImg.hashCode()
        hash = 31 * hash + Integer.hashCode(actionType)
        hash = 31 * hash + Objects.hashCode(url)
        hash = 31 * hash + Objects.hashCode(path)
        hash = 31 * hash + startDate.hashCode()
        hash = 31 * hash + endDate.hashCode()
        hash = 31 * hash + Objects.hashCode(description)
        hash = 31 * hash + Objects.hashCode(title)
        hash = 31 * hash + Objects.hashCode(bigImgUrl)
        return hash
    }

    override fun toString(): String {
        // The labels use different names from the properties, so log searches must use these label
        // names.
        return "EventInfo(mNum_EventID=${eventId}, mEnum_EventType=${eventType}, mNum_ListOrder=${listOrder}, mStr_EventName=${eventName}, mStr_DisplayImg=${displayImg}, mEnum_ActionType=${EventCodes.actionTypeName(actionType)}, mStr_Url=${url}, mStr_Path=${path}, mDate_Start=${startDate}, mDate_End=${endDate}, description=${description}, title=${title}, eventBigImgUrl=${bigImgUrl})"
    }

    /**
     * Checks identity first, then compares every field; any difference ends the check with false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventInfo) {
            return false
        }
        if (eventId != other.eventId) {
            return false
        }
        if (eventType != other.eventType) {
            return false
        }
        if (listOrder != other.listOrder) {
            return false
        }
        if (eventName != other.eventName) {
            return false
        }
        if (displayImg != other.displayImg) {
            return false
        }
        if (actionType != other.actionType) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (path != other.path) {
            return false
        }
        // ZonedDateTime equality compares the local date-time, the offset and the zone. The same
        // instant expressed in two zones therefore counts as unequal.
        if (startDate != other.startDate) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (bigImgUrl != other.bigImgUrl) {
            return false
        }
        return true
    }
}
