/*
 * Models a user profile that can be passed between Android components as a Parcel and also
 * implements Serializable. writeToParcel and the private Parcel constructor must handle the fields
 * in exactly the same order. A 0/1 int flag comes before the nullable login type and before the
 * mate list. Android rebuilds instances through CREATOR, a UserCreator. findMate and isMateEnabled
 * look up a mate by id in the optional mates list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.sql.Date
import java.util.Objects

class User2(
    val userId: Long,
    val sendbirdId: String,
    val email: String,
    @JvmField
    val nickname: String,
    val profileImage: String?,
    val description: String?,
    val birth: String,
    val marketing: Boolean,
    val notification: Boolean,
    val createdAt: Date,
    val type: LoginType?,
    val notice: String?,
    val mates: List<Mate>?
) : Parcelable, Serializable {
    /**
     * Returns false when no mate matches as well as when the match is not followed, so a caller
     * cannot tell the two cases apart.
     */
    fun isMateEnabled(mateId: Int): Boolean {
        return findMate(mateId)?.isFollow ?: false
    }

    /**
     * A null or empty list returns null at once. Otherwise the result is the first mate whose id
     * equals mateId, compared as Long. For example, with ids [3, 7, 7] and mateId 7, the first of
     * the two id-7 mates is returned.
     */
    fun findMate(mateId: Int): Mate? {
        if (mates == null || mates.size == 0) {
            return null
        }
        return mates
            .filter { mate -> mate.id.toLong() == mateId.toLong() }
            .firstOrNull()
    }

    /**
     * The !! reads depend on writeToParcel having written those strings, which are non-null
     * properties there.
     */
    private constructor(src: Parcel) : this(
        userId = src.readLong(),
        sendbirdId = src.readString()!!,
        email = src.readString()!!,
        nickname = src.readString()!!,
        profileImage = src.readString(),
        description = src.readString(),
        birth = src.readString()!!,
        marketing = src.readInt() != 0,
        notification = src.readInt() != 0,
        createdAt = src.readSerializable() as Date,
        type = if (src.readInt() == 0) {
            null
        } else {
            LoginType.valueOf(src.readString()!!)
        },
        notice = src.readString(),
        mates = if (src.readInt() == 0) {
            null
        } else {
            // The count comes first, then that many Mate records, each decoded in turn by
            // Mate.CREATOR. For example, flag 1 and size 2 lead to two Mate reads.
            val size = src.readInt()
            MutableList(size) { Mate.CREATOR.createFromParcel(src) }
        }
    )

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeLong(userId)
        dst.writeString(sendbirdId)
        dst.writeString(email)
        dst.writeString(nickname)
        dst.writeString(profileImage)
        dst.writeString(description)
        dst.writeString(birth)
        // Booleans are written as 1 or 0; the reader treats any non-zero value as true.
        dst.writeInt(if (marketing) 1 else 0)
        dst.writeInt(if (notification) 1 else 0)
        dst.writeSerializable(createdAt)
        // The type is stored by enum name, so reordering LoginType constants keeps old parcels
        // readable, but renaming one does not.
        if (type == null) {
            dst.writeInt(0)
        } else {
            dst.writeInt(1)
            dst.writeString(type.name)
        }
        dst.writeString(notice)
        if (mates == null) {
            dst.writeInt(0)
        } else {
            dst.writeInt(1)
            dst.writeInt(mates.size)
            // Each mate appends its own data right after the count, in list order, matching the
            // reading loop in the Parcel constructor.
            mates.forEach { it.writeToParcel(dst, flags) }
        }
    }

    /**
     * Returning 0 signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var hash = Objects.hashCode(userId)
        hash = 31 * hash + sendbirdId.hashCode()
        hash = 31 * hash + email.hashCode()
        hash = 31 * hash + nickname.hashCode()
        hash = 31 * hash + Objects.hashCode(profileImage)
        hash = 31 * hash + Objects.hashCode(description)
        hash = 31 * hash + birth.hashCode()
        hash = 31 * hash + (if (marketing) 1 else 0)
        hash = 31 * hash + (if (notification) 1 else 0)
        hash = 31 * hash + createdAt.hashCode()
        hash = 31 * hash + Objects.hashCode(type)
        hash = 31 * hash + Objects.hashCode(notice)
        // A List hashes its elements in order, so this value depends on each Mate's hashCode.
        hash = 31 * hash + Objects.hashCode(mates)
        return hash
    }

    override fun toString(): String {
        return "User(id=$userId, sendbirdId=$sendbirdId, email=$email, nickname=$nickname, profileImage=$profileImage, description=$description, birth=$birth, marketing=$marketing, notification=$notification, createdAt=$createdAt, type=$type, notice=$notice, mates=$mates)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is User2) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (sendbirdId != other.sendbirdId) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (nickname != other.nickname) {
            return false
        }
        if (profileImage != other.profileImage) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (birth != other.birth) {
            return false
        }
        if (marketing != other.marketing) {
            return false
        }
        if (notification != other.notification) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (notice != other.notice) {
            return false
        }
        // List equality requires the same size and pairwise-equal Mate elements in the same order.
        if (mates != other.mates) {
            return false
        }
        return true
    }

    /**
     * createFromParcel hands the Parcel to the private constructor. newArray supplies a
     * null-filled array for Parcelable arrays.
     */
    class UserCreator : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            return User2(parcel)
        }

        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = UserCreator()
    }
}
