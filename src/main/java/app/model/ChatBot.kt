/*
 * Models a chat bot as a sealed interface exposing an id, name and profile image, implemented here
 * by BasicChatBot, which carries the full profile, flags, avatar ids and hashtags. BasicChatBot
 * can travel by Java serialization or by a hand-written Parcel format: writeToParcel lays out the
 * fields in a fixed order and the CREATOR companion reads them back in that same order, handing
 * each hashtag to Hashtag's own write and create pair. hashtagText turns the hashtag list into one
 * display string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.sql.Date

/**
 * Sealed, so every implementation must live in this package and module, which lets
 * when-expressions over ChatBot be exhaustive.
 */
sealed interface ChatBot {
    val chatBotId: Int
    val profileImg: String
    val name: String

    data class BasicChatBot(
        override val chatBotId: Int,

        val marketingChatBotId: Int,

        override val name: String,

        override val profileImg: String,

        val bigProfileImage: String?,

        val personality: String,

        val profileJsonUrl: String?,

        val profileJsonSpeed: Float?,

        val bigProfileJsonUrl: String?,

        val bigProfileJsonSpeed: Float?,

        val desc: String,

        val sendbirdId: String,

        val categoryId: Int,

        val subCategoryId: Int?,

        val mbti: String?,

        val isNew: Boolean,

        val isFeatured: Boolean,

        val language: Language,

        val languageTagName: String,

        val isDisplayLanguageTag: Boolean,

        val isSelectAvatar: Boolean,

        val isShow: Boolean,

        val isChatFreeze: Boolean,

        val avatarIdList: List<Int>,

        val hashtags: List<Hashtag>,

        @JvmField
        val dmType: Navigation,
    ) : Parcelable, Serializable, ChatBot {
        /**
         * Builds an empty bot: ids are 0, strings are empty, nullable fields are null, every flag
         * is false, lists are empty, language is Korean and dmType is Navigation.Back.
         */
        constructor() : this(
            chatBotId = 0,
            marketingChatBotId = 0,
            name = "",
            profileImg = "",
            bigProfileImage = null,
            personality = "",
            profileJsonUrl = null,
            profileJsonSpeed = null,
            bigProfileJsonUrl = null,
            bigProfileJsonSpeed = null,
            desc = "",
            sendbirdId = "",
            categoryId = 0,
            subCategoryId = null,
            mbti = null,
            isNew = false,
            isFeatured = false,
            language = Language.Korean,
            languageTagName = "",
            isDisplayLanguageTag = false,
            isSelectAvatar = false,
            isShow = false,
            isChatFreeze = false,
            avatarIdList = emptyList(),
            hashtags = emptyList(),
            dmType = Navigation.Back,
        )

        /**
         * True only when language is English, so a bot from the no-argument constructor, which
         * uses Korean, gives false.
         */
        val isDefaultLanguage get() = language == Language.English

        /**
         * Joins hashtag names, each prefixed with #, with single spaces; for example, names "a"
         * and "b" give "#a #b", and an empty list gives an empty string.
         */
        val hashtagText: String
            get() {
                var hashtagText = ""

                // The first tag is written without a leading space, and each later tag adds a
                // space before its #.
                hashtags.forEach { hashtag ->
                    hashtagText = if (hashtagText.isEmpty()) "#${hashtag.name}" else "$hashtagText #${hashtag.name}"
                }

                return hashtagText
            }

        override fun describeContents(): Int = 0

        /**
         * Writes fields in a fixed order that createFromParcel must read back exactly, so
         * inserting, removing or reordering a write here without the same change there shifts
         * every later read and misreads the remaining fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(chatBotId)
            out.writeInt(marketingChatBotId)
            out.writeString(name)
            out.writeString(profileImg)
            out.writeString(bigProfileImage)
            out.writeString(personality)
            out.writeString(profileJsonUrl)
            // Nullable numbers are written as a flag, 1 followed by the value or a lone 0 for
            // null, so the reader knows whether a value follows; bigProfileJsonSpeed and
            // subCategoryId use the same scheme.
            profileJsonSpeed?.let { it ->
                out.writeInt(1)
                out.writeFloat(it)
            } ?: out.writeInt(0)
            out.writeString(bigProfileJsonUrl)
            bigProfileJsonSpeed?.let { it ->
                out.writeInt(1)
                out.writeFloat(it)
            } ?: out.writeInt(0)
            out.writeString(desc)
            out.writeString(sendbirdId)
            out.writeInt(categoryId)
            subCategoryId?.let { it ->
                out.writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)
            // Nullable strings need no flag, because writeString records null and readString
            // returns it.
            out.writeString(mbti)
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            out.writeInt(if (isNew) 1 else 0)
            out.writeInt(if (isFeatured) 1 else 0)
            out.writeParcelable(language, flags)
            out.writeString(languageTagName)
            out.writeInt(if (isDisplayLanguageTag) 1 else 0)
            out.writeInt(if (isSelectAvatar) 1 else 0)
            out.writeInt(if (isShow) 1 else 0)
            out.writeInt(if (isChatFreeze) 1 else 0)

            // Lists are written as their size followed by the elements
            out.writeInt(avatarIdList.size)
            avatarIdList.forEach { out.writeInt(it) }
            out.writeInt(hashtags.size)
            // Each hashtag is written inline through its own writeToParcel, with no class name, so
            // the reader must call Hashtag.createFromParcel directly for each one.
            hashtags.forEach { it.writeToParcel(out, flags) }

            out.writeParcelable(dmType, flags)
        }

        companion object CREATOR : Parcelable.Creator<BasicChatBot> {
            override fun createFromParcel(parcel: Parcel): BasicChatBot {
                // Reads in the same order writeToParcel wrote. Non-null fields are unwrapped with
                // !!, so a null read for any of them throws NullPointerException instead of
                // building a bot with a missing value.
                return BasicChatBot(
                    chatBotId = parcel.readInt(),
                    marketingChatBotId = parcel.readInt(),
                    name = parcel.readString()!!,
                    profileImg = parcel.readString()!!,
                    bigProfileImage = parcel.readString(),
                    personality = parcel.readString()!!,
                    profileJsonUrl = parcel.readString(),
                    profileJsonSpeed = if (parcel.readInt() != 0) parcel.readFloat() else null,
                    bigProfileJsonUrl = parcel.readString(),
                    bigProfileJsonSpeed = if (parcel.readInt() != 0) parcel.readFloat() else null,
                    desc = parcel.readString()!!,
                    sendbirdId = parcel.readString()!!,
                    categoryId = parcel.readInt(),
                    subCategoryId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    mbti = parcel.readString(),
                    isNew = parcel.readInt() != 0,
                    isFeatured = parcel.readInt() != 0,
                    language = parcel.readParcelable<Language>(BasicChatBot::class.java.classLoader)!!,
                    languageTagName = parcel.readString()!!,
                    isDisplayLanguageTag = parcel.readInt() != 0,
                    isSelectAvatar = parcel.readInt() != 0,
                    isShow = parcel.readInt() != 0,
                    isChatFreeze = parcel.readInt() != 0,
                    avatarIdList = List(parcel.readInt()) { parcel.readInt() },
                    hashtags = List(parcel.readInt()) { Hashtag.createFromParcel(parcel) },
                    dmType = parcel.readParcelable<Navigation>(BasicChatBot::class.java.classLoader)!!,
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<BasicChatBot?> = arrayOfNulls(size)
        }

        /**
         * A hashtag with an id, display name and creation date, parcelled in that order.
         */
        data class Hashtag(
            val id: Int,

            val name: String,

            val createdAt: Date,
        ) : Parcelable, Serializable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(id)
                out.writeString(name)
                // The date goes through Java serialization, so createFromParcel casts
                // readSerializable back to java.sql.Date.
                out.writeSerializable(createdAt)
            }

            companion object CREATOR : Parcelable.Creator<Hashtag> {
                override fun createFromParcel(parcel: Parcel): Hashtag {
                    return Hashtag(
                        id = parcel.readInt(),
                        name = parcel.readString()!!,
                        createdAt = parcel.readSerializable() as Date,
                    )
                }

                override fun newArray(size: Int): Array<Hashtag?> = arrayOfNulls(size)
            }
        }
    }
}
