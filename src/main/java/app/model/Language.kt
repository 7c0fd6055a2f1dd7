/*
 * Represents the supported app languages as two singleton subclasses, each holding a fixed
 * language code. Both are Parcelable: writing stores only an int marker, and reading consumes that
 * marker and hands back the existing object instead of building a new one.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

sealed class Language(val languageCode: String) : Parcelable {

    object English : Language(languageCode = "en") {

        override fun describeContents(): Int = 0

        // Singletons only write a marker; it is read back and ignored.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Returns the singleton itself, so a value read back from a parcel is the same instance
         * and reference checks or when branches still match.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<English> {
            override fun createFromParcel(p: Parcel): English {
                // Reading the marker keeps any later reads from the same parcel aligned with what
                // writeToParcel wrote.
                p.readInt()
                return English
            }
            override fun newArray(size: Int): Array<English?> = arrayOfNulls(size)
        }

    }

    object Korean : Language(languageCode = "ko") {

        override fun describeContents(): Int = 0

        /**
         * Writes the same marker as English, which createFromParcel below must consume.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Korean> {
            override fun createFromParcel(p: Parcel): Korean {
                p.readInt()
                return Korean
            }
            override fun newArray(size: Int): Array<Korean?> = arrayOfNulls(size)
        }

    }

    /** The language code under the names the callers read it. */
    val code: String get() = languageCode
    val value: String get() = languageCode
    val name: String get() = languageCode

}
