/*
 * Holds one comment with its author, mention targets and like and block state, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CommentCreator.createFromParcel reads them back in the same order, so any added, removed or
 * reordered field must change both together. Each nullable object or number is preceded by a 0/1
 * presence flag, and each Boolean is written as an int. The static CREATOR field is what Android's
 * Parcelable machinery looks up to rebuild the object.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.ZonedDateTime

data class Comment(
    @JvmField
    val user: User2?,
    val id: Int,
    val comment: String,
    val isHidden: Boolean,
    val parentId: Int?,
    val updatedAt: ZonedDateTime?,
    val createdAt: ZonedDateTime,
    val isMine: Boolean?,
    val isLike: Boolean,
    val isUnlike: Boolean,
    val likeCount: Int,
    val unlikeCount: Int,
    val isOpened: Boolean,
    val isBlock: Boolean,
    val status: Boolean,
    val mateId: Int?,
    @JvmField
    val mateInfo: Mate?,
    @JvmField
    val publisherType: ChatRole,
    val mentionedUser: User2?,
    val mentionedChatBot: MentionedMate?,
    val mentionType: String?,
) : Parcelable, Serializable {
    /**
     * Returning 0 means no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null user writes a single 0; otherwise a 1 is followed by User2's own fields, and the
        // reader checks this flag before calling User2.CREATOR.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }

        out.writeInt(id)
        // The text is non-null, and the reader asserts that with !!.
        out.writeString(comment)
        out.writeInt(if (isHidden) 1 else 0)
        if (parentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentId)
        }

        // Both timestamps use Java serialization; a null updatedAt is read back as null through
        // the nullable cast, so it needs no presence flag.
        out.writeSerializable(updatedAt)
        out.writeSerializable(createdAt)
        // The nullable isMine takes two ints, a flag and a value, so false is written as 1, 0 and
        // null as just 0.
        if (isMine == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isMine) 1 else 0)
        }

        out.writeInt(if (isLike) 1 else 0)
        out.writeInt(if (isUnlike) 1 else 0)
        out.writeInt(likeCount)
        out.writeInt(unlikeCount)
        out.writeInt(if (isOpened) 1 else 0)
        out.writeInt(if (isBlock) 1 else 0)
        out.writeInt(if (status) 1 else 0)
        if (mateId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mateId)
        }

        if (mateInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mateInfo.writeToParcel(out, flags)
        }

        // Stored by constant name; ChatRole.valueOf on read throws IllegalArgumentException if the
        // name matches no constant.
        out.writeString(publisherType.name)
        if (mentionedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mentionedUser.writeToParcel(out, flags)
        }

        if (mentionedChatBot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mentionedChatBot.writeToParcel(out, flags)
        }

        // writeString accepts null directly, so the nullable mentionType needs no flag.
        out.writeString(mentionType)
    }

    /**
     * Kotlin evaluates named arguments in the order written, so the argument order below is the
     * read order and must mirror writeToParcel.
     */
    class CommentCreator : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(
                user = if (parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                id = parcel.readInt(),
                comment = parcel.readString()!!,
                isHidden = parcel.readInt() != 0,
                parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                updatedAt = parcel.readSerializable() as ZonedDateTime?,
                createdAt = parcel.readSerializable() as ZonedDateTime,
                isMine = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLike = parcel.readInt() != 0,
                isUnlike = parcel.readInt() != 0,
                likeCount = parcel.readInt(),
                unlikeCount = parcel.readInt(),
                isOpened = parcel.readInt() != 0,
                isBlock = parcel.readInt() != 0,
                status = parcel.readInt() != 0,
                mateId = if (parcel.readInt() == 0) null else parcel.readInt(),
                mateInfo = if (parcel.readInt() == 0) null else Mate.CREATOR.createFromParcel(parcel),
                publisherType = ChatRole.valueOf(parcel.readString()!!),
                mentionedUser = if (parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                mentionedChatBot = if (parcel.readInt() == 0) null else MentionedMate.CREATOR.createFromParcel(parcel),
                mentionType = parcel.readString(),
            )
        }

        /**
         * Returns an empty array of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<out Comment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Comment> = CommentCreator()
    }
}
