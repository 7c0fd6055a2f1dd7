/*
 * Wraps a BasicChatBot with two optional profile file paths and exposes copies of its fields under
 * UI-facing property names. Only origin and the two paths are parceled, compared and hashed. The
 * derived properties are computed once from origin at construction, so a parcel round trip
 * rebuilds them from the restored origin.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ChatBot.BasicChatBot
import app.model.Language
import java.io.Serializable

class ChatBotUiModel(
    val origin: BasicChatBot,
    val profileJsonFilePath: String?,
    val bigProfileJsonFilePath: String?
) : Parcelable, Serializable {
    /**
     * The pairing follows the code, not the names: listOrder takes origin.chatBotId, chatBotId
     * takes origin.categoryId, isActive takes origin.isNew, and so on, so check the right-hand
     * side before using any of these.
     */
    val listOrder: Int = origin.chatBotId
    val chatBotId: Int = origin.categoryId
    val chatBotNumber: Int? = origin.subCategoryId
    val chatBotName: String? = origin.name
    val chatBotImgUrl: String? = origin.profileImg
    val chatBotDescription: String? = origin.desc
    val isActive: Boolean = origin.isNew
    val isVisible: Boolean = origin.isFeatured
    val isEnabled: Boolean = origin.isDisplayLanguageTag
    val chatBotType: Language? = origin.language
    val chatBotTag: String? = origin.languageTagName
    val isFavorite: Boolean = origin.isShow
    val chatBotIdList: List<Int> = origin.avatarIdList
    val rating: Float? = origin.profileJsonSpeed

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is origin, profileJsonFilePath, bigProfileJsonFilePath, and CREATOR reads them
        // in this order; writeString accepts the null paths.
        dest.writeParcelable(this.origin, flags)
        dest.writeString(this.profileJsonFilePath)
        dest.writeString(this.bigProfileJsonFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = buildString {
        append("ChatBotUiModel(")
        append("origin=").append(origin)
        append(", profileJsonFilePath=").append(profileJsonFilePath)
        append(", bigProfileJsonFilePath=").append(bigProfileJsonFilePath)
        append(")")
    }

    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + (profileJsonFilePath?.hashCode() ?: 0)
        result = 31 * result + (bigProfileJsonFilePath?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatBotUiModel) return false

        if (this.origin != other.origin) return false
        if (this.profileJsonFilePath != other.profileJsonFilePath) return false

        return this.bigProfileJsonFilePath == other.bigProfileJsonFilePath
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatBotUiModel> {
            override fun createFromParcel(parcel: Parcel): ChatBotUiModel {
                // Kotlin evaluates arguments in the order written, so origin is read before the
                // two strings, matching writeToParcel; the !! throws if the parcel holds a null
                // origin.
                return ChatBotUiModel(
                    parcel.readParcelable<BasicChatBot>(ChatBotUiModel::class.java.classLoader)!!,
                    profileJsonFilePath = parcel.readString(),
                    bigProfileJsonFilePath = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatBotUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
