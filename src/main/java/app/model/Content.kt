/*
 * Holds one content item (text, images, counts, timestamps, mate, comments, like and bookmark
 * flags, optional comment and child comment, optional video URL) and flattens it to and from an
 * Android Parcel. writeToParcel writes each field in a fixed order and CREATOR.createFromParcel
 * reads them back in exactly that order, so any field added, removed or reordered must change in
 * both places. Nested Mate and Comment values are not flattened here but handed to their own
 * writeToParcel and CREATOR, sharing the same parcel position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class Content(
    val id: Int,
    val content: String,
    val images: List<String>,
    val likeCount: Int,
    @JvmField
    val commentCount: Int,
    val createdAt: ZonedDateTime,
    val publishedAt: ZonedDateTime,
    val mate: Mate,
    val comments: List<Comment>,
    val isLike: Boolean,
    val isBookmark: Boolean,
    val comment: Comment? = null,
    val childComment: Comment? = null,
    val videoUrl: String? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Each argument consumes the next value that writeToParcel wrote; the non-null
                // assertions throw if a required string or list was written as null.
                return Content(
                    id = parcel.readInt(),
                    content = parcel.readString()!!,
                    images = parcel.createStringArrayList()!!,
                    likeCount = parcel.readInt(),
                    commentCount = parcel.readInt(),
                    createdAt = parcel.readSerializable() as ZonedDateTime,
                    publishedAt = parcel.readSerializable() as ZonedDateTime,
                    mate = Mate.CREATOR.createFromParcel(parcel),
                    // Comments are stored as a count followed by each item.
                    comments = List(parcel.readInt()) { Comment.CREATOR.createFromParcel(parcel) },
                    isLike = parcel.readInt() != 0,
                    isBookmark = parcel.readInt() != 0,
                    comment = when (parcel.readInt()) {
                        // A 0 flag means no comment was written; any other value means a full
                        // Comment record follows, matching the 0/1 flag written below.
                        0 -> null
                        else -> Comment.CREATOR.createFromParcel(parcel)
                    },
                    childComment = when (parcel.readInt()) {
                        0 -> null
                        else -> Comment.CREATOR.createFromParcel(parcel)
                    },
                    videoUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(content)
        dest.writeStringList(images)
        dest.writeInt(likeCount)
        dest.writeInt(commentCount)
        // ZonedDateTime travels through Java serialization, so the reader must cast
        // readSerializable back to ZonedDateTime.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(publishedAt)
        mate.writeToParcel(dest, flags)
        // The size goes first so the reader can build a list of that length; two comments write 2,
        // then two Comment records, and an empty list writes just 0.
        dest.writeInt(comments.size)
        for (item in comments) {
            item.writeToParcel(dest, flags)
        }
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isLike) 1 else 0)
        dest.writeInt(if (isBookmark) 1 else 0)
        // The 0/1 presence flag lets a null comment round-trip, since Comment itself is written
        // without a null marker.
        if (comment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            comment.writeToParcel(dest, flags)
        }
        if (childComment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            childComment.writeToParcel(dest, flags)
        }
        // Written last and may be null; readString returns null for it, so no assertion is used
        // there.
        dest.writeString(videoUrl)
    }
}
