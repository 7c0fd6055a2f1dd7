/*
 * Holds one custom emotion symbol for a list screen: a key, display text, a default image URL and
 * a list of image URLs. As a list entry it is keyed by key and shown as the P2_ITEM view type. It
 * crosses a Parcel field by field through writeToParcel and CREATOR.
 */
package app.chatbot.ui

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class CustomEmotionSymbolUiModel(
    val key: String,
    val title: String,
    val desc: String,
    val defaultImgUrl: String,
    val imgs: List<String>,
) : ListEntry, Parcelable {

    /**
     * createFromParcel reads back in this exact order, so both sides must be reordered together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(defaultImgUrl)
        dest.writeStringList(imgs)
    }

    override fun describeContents(): Int = 0

    override fun getViewType(): ViewType = ChatBotViewType.P2_ITEM

    override fun getItemKey(): Any = key

    /**
     * Duplicates count too: imgs [a, b, b, a] with default a gives 2.
     */
    fun countNonDefaultImages(): Int {
        return imgs.count { it != defaultImgUrl }
    }

    companion object CREATOR : Parcelable.Creator<CustomEmotionSymbolUiModel> {
        /**
         * Each field is asserted non-null, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): CustomEmotionSymbolUiModel =
            CustomEmotionSymbolUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<CustomEmotionSymbolUiModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Keeps every field of symbol except imgs, which is replaced by the given list.
         */
        fun copyWithImages(
            symbol: CustomEmotionSymbolUiModel,
            imgs: ArrayList<String>
        ): CustomEmotionSymbolUiModel {
            return CustomEmotionSymbolUiModel(
                key = symbol.key,
                title = symbol.title,
                desc = symbol.desc,
                defaultImgUrl = symbol.defaultImgUrl,
                imgs = imgs
            )
        }
    }
}
