/*
 * Represents one feed post: the chatbot that posted it, an optional image, the text, a time label,
 * reply and like counts kept as strings, and up to two optional Comment objects. It is parceled
 * field by field in declaration order, with the two comments written through writeParcelable so
 * each carries its class name and may be null. SlimCard embeds FeedItems by calling writeToParcel
 * and CREATOR directly, so changing this layout changes SlimCard's parcel too. equals and hashCode
 * use all eleven fields.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Comment
import java.io.Serializable

class FeedItem(
    val chatBotId: Int, val chatBotName: String, val chatBotImgUrl: String, val feedImgUrl: String?,
    val feedId: Int, val feedDetail: String, val timeText: String, val replyCnt: String,
    val likeCnt: String, val comment: Comment?, val childComment: Comment?
) : Parcelable, Serializable {

    /**
     * Gives zero ids, empty strings for the non-null texts, and null for feedImgUrl and both
     * comments.
     */
    constructor() : this(0,"","",null,
        0,"","","","",
        null,null)

    override fun toString(): String = buildString {
        append("FeedItem(")
        append("chatBotId=").append(chatBotId)
        append(", chatBotName=").append(chatBotName)
        append(", chatBotImgUrl=").append(chatBotImgUrl)
        append(", feedImgUrl=").append(feedImgUrl)
        append(", feedId=").append(feedId)
        append(", feedDetail=").append(feedDetail)
        append(", timeText=").append(timeText)
        append(", replyCnt=").append(replyCnt)
        append(", likeCnt=").append(likeCnt)
        append(", comment=").append(comment)
        append(", childComment=").append(childComment)
        append(")")
    }

    override fun hashCode(): Int {
        var result = chatBotId.hashCode()
        result = 31 * result + chatBotName.hashCode()
        result = 31 * result + chatBotImgUrl.hashCode()
        result = 31 * result + (feedImgUrl?.hashCode() ?: 0)
        // feedId is added as is because an Int hashes to itself; with the no-arg defaults every
        // term is 0, so the result stays 0.
        result = 31 * result + feedId
        result = 31 * result + feedDetail.hashCode()
        result = 31 * result + timeText.hashCode()
        result = 31 * result + replyCnt.hashCode()
        result = 31 * result + likeCnt.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (childComment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedItem) return false

        if (this.chatBotId != other.chatBotId) return false
        if (this.chatBotName != other.chatBotName) return false
        if (this.chatBotImgUrl != other.chatBotImgUrl) return false
        if (this.feedImgUrl != other.feedImgUrl) return false
        if (this.feedId != other.feedId) return false
        if (this.feedDetail != other.feedDetail) return false
        if (this.timeText != other.timeText) return false
        if (this.replyCnt != other.replyCnt) return false
        if (this.likeCnt != other.likeCnt) return false
        if (this.comment != other.comment) return false

        return this.childComment == other.childComment
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.chatBotId)
        dest.writeString(this.chatBotName)
        dest.writeString(this.chatBotImgUrl)
        dest.writeString(this.feedImgUrl)
        dest.writeInt(this.feedId)
        dest.writeString(this.feedDetail)
        dest.writeString(this.timeText)
        dest.writeString(this.replyCnt)
        dest.writeString(this.likeCnt)
        // writeParcelable writes a null marker for a null comment, so readParcelable returns null
        // and the nullable field round-trips.
        dest.writeParcelable(this.comment, flags)
        dest.writeParcelable(this.childComment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedItem> = object : Parcelable.Creator<FeedItem> {
            override fun createFromParcel(parcel: Parcel): FeedItem {
                // Reads run in argument order, matching writeToParcel, and a null where a non-null
                // text is expected makes its !! throw. The comments are loaded with FeedItem's
                // class loader, which must be able to see Comment's class.
                return FeedItem(
                    chatBotId = parcel.readInt(),
                    chatBotName = parcel.readString()!!,
                    chatBotImgUrl = parcel.readString()!!,
                    feedImgUrl = parcel.readString(),
                    feedId = parcel.readInt(),
                    feedDetail = parcel.readString()!!,
                    timeText = parcel.readString()!!,
                    replyCnt = parcel.readString()!!,
                    likeCnt = parcel.readString()!!,
                    comment = parcel.readParcelable(FeedItem::class.java.classLoader),
                    childComment = parcel.readParcelable(FeedItem::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<FeedItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
