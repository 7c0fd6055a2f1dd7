/*
 * Defines the navigation outcomes a screen can report, each Parcelable: a redirect carrying a mate
 * id, going back, or dismissing. Redirect writes its id, while Back and Dismiss are singleton
 * objects that write a single placeholder int and read it back so the parcel stays aligned. The
 * ParcelCreator lint suppression covers these hand-written CREATOR fields.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

sealed interface Navigation : Parcelable {
    /**
     * redirectMateId defaults to -1 and is a var, so it can be set after construction; it is the
     * only value written to the parcel.
     */
    @SuppressLint("ParcelCreator")
    data class Redirect(
        var redirectMateId: Int = -1
    ) : Navigation {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Redirect> = object : Parcelable.Creator<Redirect> {
                override fun createFromParcel(parcel: Parcel): Redirect {
                    return Redirect(redirectMateId = parcel.readInt())
                }

                override fun newArray(size: Int): Array<Redirect?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.redirectMateId)
        }
    }

    @SuppressLint("ParcelCreator")
    object Back : Navigation {
        @JvmField
        val CREATOR: Parcelable.Creator<Back> = object : Parcelable.Creator<Back> {
            override fun createFromParcel(parcel: Parcel): Back {
                // Reads and discards the placeholder written by writeToParcel, returning the
                // shared singleton so identity checks against Back still hold.
                parcel.readInt()
                return Back
            }

            override fun newArray(size: Int): Array<Back?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder so this object takes up one int, matching the read in its
            // CREATOR.
            dest.writeInt(1)
        }
    }

    @SuppressLint("ParcelCreator")
    object Dismiss : Navigation {
        @JvmField
        val CREATOR: Parcelable.Creator<Dismiss> = object : Parcelable.Creator<Dismiss> {
            override fun createFromParcel(parcel: Parcel): Dismiss {
                // Discards the placeholder int and returns the single Dismiss instance.
                parcel.readInt()
                return Dismiss
            }

            override fun newArray(size: Int): Array<Dismiss?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
