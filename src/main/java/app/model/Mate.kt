/*
 * Describes a mate profile, its hashtags and follow state, passable between Android components as
 * a Parcelable and also Serializable. writeToParcel and createFromParcel must stay mirror images:
 * each field is written and read in the same order and width, and a hashtag list is stored as a
 * count followed by that many hashtag records. Dates are stored through serialization and booleans
 * as ints. Adding or reordering a field on one side without the other shifts every later read.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.sql.Date

data class Mate(
    @JvmField
    val id: Int,
    val sendbirdId: String,
    @JvmField
    val name: String,
    val profileImage: String,
    val backGroundImage: String,
    val description: String,
    val dm: Int,
    val createdAt: Date,
    val followerCount: Int,
    val likeCount: Int,
    val hashtags: List<Hashtag>,
    val isFollow: Boolean,
    val isChecked: Boolean,
    val feedbackTitle: String,
    val feedbackMaxRating: Int
) : Parcelable, Serializable {

    data class Hashtag(
        val id: Int,
        val name: String,
        val createdAt: Date
    ) : Parcelable, Serializable {

        override fun describeContents(): Int = 0
        /**
         * Field order here must match createFromParcel: the id, then the name, then the serialized
         * date.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeString(name)
            out.writeSerializable(createdAt)
        }

        companion object CREATOR : Parcelable.Creator<Hashtag> {

            override fun createFromParcel(p: Parcel): Hashtag {
                return Hashtag(
                    id = p.readInt(),
                    name = p.readString()!!,
                    createdAt = p.readSerializable() as Date,
                )
            }

            override fun newArray(size: Int): Array<Hashtag?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int = 0
    /**
     * Every String field is non-null, so the matching readString()!! calls only fail if the parcel
     * is misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sendbirdId)
        out.writeString(name)
        out.writeString(profileImage)
        out.writeString(backGroundImage)
        out.writeString(description)
        out.writeInt(dm)
        out.writeSerializable(createdAt)
        out.writeInt(followerCount)
        out.writeInt(likeCount)
        // The count lets the reader know how many hashtag records follow; with two hashtags this
        // writes 2, then two records of id, name and date.
        out.writeInt(hashtags.size)
        // Hashtags are written inline without a class name, so the reader must call
        // Hashtag.createFromParcel directly rather than a generic readParcelable.
        hashtags.forEach { it.writeToParcel(out, flags) }
        // Booleans are stored as ints; the reader treats any nonzero value as true.
        out.writeInt(if (isFollow) 1 else 0)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(feedbackTitle)
        out.writeInt(feedbackMaxRating)
    }

    companion object CREATOR : Parcelable.Creator<Mate> {

        /**
         * Reads must follow the exact order of writeToParcel, since a Parcel holds positions, not
         * field names.
         */
        override fun createFromParcel(p: Parcel): Mate {
            return Mate(
                id = p.readInt(),
                sendbirdId = p.readString()!!,
                name = p.readString()!!,
                profileImage = p.readString()!!,
                backGroundImage = p.readString()!!,
                description = p.readString()!!,
                dm = p.readInt(),
                createdAt = p.readSerializable() as Date,
                followerCount = p.readInt(),
                likeCount = p.readInt(),
                hashtags = List(p.readInt()) { Hashtag.createFromParcel(p) },
                isFollow = (p.readInt() != 0),
                isChecked = (p.readInt() != 0),
                feedbackTitle = p.readString()!!,
                feedbackMaxRating = p.readInt()
            )
        }

        override fun newArray(size: Int): Array<Mate?> {
            return arrayOfNulls(size)
        }

    }

}
