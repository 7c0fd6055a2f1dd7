/*
 * Event banner record built from an EventInfo by toDtoList and usable as a RecommendItem. It
 * carries ids, display text, image URLs, an Int action type, and a ZonedDateTime start and end.
 * Parceling writes the fields in declaration order. eventType goes as its enum name, actionType as
 * the string from EventCodes.codeName, and both dates as serialized objects. CREATOR reverses each
 * conversion in the same order, and equals and hashCode use all thirteen fields.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import ai.raltelio.dearmate.compose.EventCodes
import app.model.EventInfo
import app.model.EventType
import java.io.Serializable
import java.time.ZonedDateTime

class EventBannerUiModel(
    val eventId: Int,
    val eventType: EventType,
    val listOrder: Int,
    val eventName: String,
    val displayImg: String,
    val actionType: Int, // EventCodes로 문자열과 상호 변환되는 액션 타입 값
    val url: String?,
    val path: String?,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val description: String?,
    val title: String?,
    val eventBigImgUrl: String?
) : RecommendItem, Parcelable, Serializable {

    /**
     * The labels printed here differ from the property names, and actionType is shown through
     * EventCodes.actionTypeName instead of as its Int.
     */
    override fun toString(): String = buildString {
        append("EventBannerUiModel(")
        append("mNum_EventID=").append(eventId)
        append(", mEnum_EventType=").append(eventType)
        append(", mNum_ListOrder=").append(listOrder)
        append(", mStr_EventName=").append(eventName)
        append(", mStr_DisplayImg=").append(displayImg)
        append(", mEnum_ActionType=").append(EventCodes.actionTypeName(actionType))
        append(", mStr_Url=").append(url)
        append(", mStr_Path=").append(path)
        append(", mDate_Start=").append(startDate)
        append(", mDate_End=").append(endDate)
        append(", description=").append(description)
        append(", title=").append(title)
        append(", eventBigImgUrl=").append(eventBigImgUrl)
        append(")")
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + eventType.hashCode()
        // Int fields such as listOrder and actionType are added as is, since an Int's hash is its
        // own value, and nullable fields contribute 0 when null. The multiplications wrap on Int
        // overflow, which changes only the hash value, not its agreement with equals.
        result = 31 * result + listOrder
        result = 31 * result + eventName.hashCode()
        result = 31 * result + displayImg.hashCode()
        result = 31 * result + actionType
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (eventBigImgUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBannerUiModel) return false

        if (this.eventId != other.eventId) return false
        if (this.eventType != other.eventType) return false
        if (this.listOrder != other.listOrder) return false
        if (this.eventName != other.eventName) return false
        if (this.displayImg != other.displayImg) return false
        if (this.actionType != other.actionType) return false
        if (this.url != other.url) return false
        if (this.path != other.path) return false
        if (this.startDate != other.startDate) return false
        if (this.endDate != other.endDate) return false
        if (this.description != other.description) return false
        if (this.title != other.title) return false
        if (this.eventBigImgUrl != other.eventBigImgUrl) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.eventId)
        // The enum is parceled by name, so renaming an EventType constant makes valueOf throw
        // for a parcel holding the name it no longer has.
        parcel.writeString(this.eventType.name)
        parcel.writeInt(this.listOrder)
        parcel.writeString(this.eventName)
        parcel.writeString(this.displayImg)
        // The Int is written as a string and turned back by EventCodes.code in CREATOR. The round
        // trip holds only while code maps every codeName result back to the same Int.
        parcel.writeString(EventCodes.codeName(this.actionType))
        parcel.writeString(this.url)
        parcel.writeString(this.path)
        // ZonedDateTime is Serializable, so it goes through Java serialization inside the parcel
        // and keeps its zone; the reader casts the result back.
        parcel.writeSerializable(this.startDate)
        parcel.writeSerializable(this.endDate)
        parcel.writeString(this.description)
        parcel.writeString(this.title)
        parcel.writeString(this.eventBigImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventBannerUiModel> {

            override fun createFromParcel(parcel: Parcel): EventBannerUiModel {
                // Arguments are evaluated in the order written, matching writeToParcel. A null
                // where a non-null string is expected makes its !! throw, valueOf throws
                // IllegalArgumentException on an unknown name, and the date casts throw if the
                // value read is not a ZonedDateTime.
                return EventBannerUiModel(
                    eventId = parcel.readInt(),
                    eventType = EventType.valueOf(parcel.readString()!!),
                    listOrder = parcel.readInt(),
                    eventName = parcel.readString()!!,
                    displayImg = parcel.readString()!!,
                    actionType = EventCodes.code(parcel.readString()!!),
                    url = parcel.readString(),
                    path = parcel.readString(),
                    startDate = parcel.readSerializable() as ZonedDateTime,
                    endDate = parcel.readSerializable() as ZonedDateTime,
                    description = parcel.readString(),
                    title = parcel.readString(),
                    eventBigImgUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventBannerUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** The event banners of the mate tab, from the backend's events. */
fun List<EventInfo>.toDtoList(): ArrayList<EventBannerUiModel> {
    // Copies every EventInfo field one to one, taking bigImgUrl into eventBigImgUrl, and keeps the
    // list order; an empty list gives an empty ArrayList.
    return ArrayList(this.map {
        EventBannerUiModel(
            eventId = it.eventId,
            eventType = it.eventType,
            listOrder = it.listOrder,
            eventName = it.eventName,
            displayImg = it.displayImg,
            actionType = it.actionType,
            url = it.url,
            path = it.path,
            startDate = it.startDate,
            endDate = it.endDate,
            description = it.description,
            title = it.title,
            eventBigImgUrl = it.bigImgUrl
        )
    })
}
