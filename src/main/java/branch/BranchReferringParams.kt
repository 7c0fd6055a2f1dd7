/*
 * Holds referral parameters that Gson fills from snake_case JSON keys such as chatbot_id. It is
 * Parcelable so it can travel in a Bundle. chatBotIdByMarketingChatBotId has no JSON key and is
 * the only mutable field.
 */
package branch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BranchReferringParams(
    @SerializedName("chatbot_id")
    val marketingChatBotId: Int?,
    var chatBotIdByMarketingChatBotId: Int?,
    @SerializedName("avatar_id")
    val avatarId: String?,
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("content_id")
    val contentId: Int?,
    @SerializedName("page_name")
    val pageNameValue: String?
) : Parcelable {

    /**
     * The no-argument constructor gives an instance with every field null.
     */
    constructor() : this(null, null, null, null, null, null)
}
