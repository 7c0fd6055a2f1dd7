/*
 * Holds one chatbot's identifiers, its base BasicChatBot, its images, channel, user name,
 * description and nickname choices, and carries them across Android Parcels or Java serialization.
 * writeToParcel and CREATOR.createFromParcel mirror each other field by field, so the order
 * written is the order read. The secondary constructor builds a minimal instance from an id and
 * optional strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CustomBot(
    override val chatBotId: Int,
    val marketingChatBotId: Int,
    @JvmField
    val origin: ChatBot.BasicChatBot,
    override val name: String,
    override val profileImg: String,
    val bigProfileImage: String?,

    val channelUrl: String,
    val userName: String,
    @JvmField
    val desc: String,

    val selectableNicknames: List<String>
) : ChatBot, Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel layout that createFromParcel reads back, so adding or
     * moving a field means changing both in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatBotId)
        dest.writeInt(marketingChatBotId)
        // Origin is written inline, with no type or null marker, so it must be read back with
        // BasicChatBot.CREATOR at this same position.
        origin.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(profileImg)
        // bigProfileImage is the one nullable string: writeString accepts null and readString
        // returns it, so no separate marker is needed.
        dest.writeString(bigProfileImage)
        dest.writeString(channelUrl)
        dest.writeString(userName)
        dest.writeString(desc)
        // Paired with createStringArrayList on read, which returns a new ArrayList of the same
        // strings.
        dest.writeStringList(selectableNicknames)
    }

    /**
     * Replaces the generated data class text so the output starts with "Custom" instead of the
     * class name.
     */
    override fun toString(): String =
        "Custom(chatBotId=$chatBotId, marketingChatBotId=$marketingChatBotId, origin=$origin, name=$name, " +
            "profileImg=$profileImg, bigProfileImage=$bigProfileImage, channelUrl=$channelUrl, " +
            "userName=$userName, desc=$desc, selectableNicknames=$selectableNicknames)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBot> = object : Parcelable.Creator<CustomBot> {
            // Reads in exactly the write order; every non-null field uses !!, so a null read there
            // throws NullPointerException.
            override fun createFromParcel(source: Parcel): CustomBot = CustomBot(
                chatBotId = source.readInt(),
                marketingChatBotId = source.readInt(),
                origin = ChatBot.BasicChatBot.CREATOR.createFromParcel(source),
                name = source.readString()!!,
                profileImg = source.readString()!!,
                bigProfileImage = source.readString(),
                channelUrl = source.readString()!!,
                userName = source.readString()!!,
                desc = source.readString()!!,
                selectableNicknames = source.createStringArrayList()!!
            )

            // Gives an array of nulls of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<CustomBot?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passes marketingChatBotId 0, an empty origin and no big image, with empty strings for
     * anything not given.
     */
    constructor(chatBotId: Int, name: String = "", profileImg: String = "",
                channelUrl: String = "", userName: String = "", desc: String = "",
                selectableNicknames: List<String> = emptyList())
            : this(chatBotId = chatBotId, marketingChatBotId = 0, origin = ChatBot.BasicChatBot(),
        name = name, profileImg = profileImg, bigProfileImage = null,
        channelUrl = channelUrl, userName = userName, desc = desc, selectableNicknames = selectableNicknames)
}
