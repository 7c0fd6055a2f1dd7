/*
 * Carries one answer with its optional user or mate author, like and comment counts, timestamp and
 * status flags, and flattens it into a Parcel. writeToParcel and CREATOR share one field order.
 * Each nullable author is preceded by an int flag, 0 for absent and 1 for present, so the reader
 * knows whether a nested object follows.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class Answer(
    val user: User2?,
    val mate: Mate?,
    val isLike: Boolean,
    val id: Int,
    val answer: String,
    val likeCount: Int,
    val commentCount: Int,
    val createdAt: ZonedDateTime,
    val isMine: Boolean,
    val isBlock: Boolean,
    val isDelete: Boolean,
    val isHidden: Boolean,
    val publisherType: ChatRole
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            // A flag of 0 skips the nested CREATOR call, so the next read lands on the following
            // field and the stream stays aligned.
            override fun createFromParcel(parcel: Parcel) = Answer(
                user = if (parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                mate = if (parcel.readInt() == 0) null else Mate.CREATOR.createFromParcel(parcel),
                isLike = parcel.readInt() != 0,
                id = parcel.readInt(),
                answer = parcel.readString() as String,
                likeCount = parcel.readInt(),
                commentCount = parcel.readInt(),
                createdAt = parcel.readSerializable() as ZonedDateTime,
                isMine = parcel.readInt() != 0,
                isBlock = parcel.readInt() != 0,
                isDelete = parcel.readInt() != 0,
                isHidden = parcel.readInt() != 0,
                publisherType = ChatRole.valueOf(parcel.readString() as String)
            )

            override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        if (mate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mate.writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, 1 for true, and any nonzero value reads back as true.
        dest.writeInt(if (isLike) 1 else 0)
        dest.writeInt(id)
        dest.writeString(answer)
        dest.writeInt(likeCount)
        dest.writeInt(commentCount)
        // createdAt goes through Java serialization and is cast back to ZonedDateTime on read.
        dest.writeSerializable(createdAt)
        dest.writeInt(if (isMine) 1 else 0)
        dest.writeInt(if (isBlock) 1 else 0)
        dest.writeInt(if (isDelete) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        // The enum travels by name and comes back through ChatRole.valueOf, which throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(publisherType.name)
    }
}
