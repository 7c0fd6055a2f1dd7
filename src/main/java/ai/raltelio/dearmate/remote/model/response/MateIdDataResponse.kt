/*
 * Gson reads a JSON object whose "data" array pairs each mate id with a chatbot id. Either id may
 * be missing, in which case it stays null.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class MateIdDataResponse (
    @SerializedName("data")
    val ids: List<MateIdResponse> = listOf()
){
    data class MateIdResponse(
        @SerializedName("mateId")
        val mateId: Int? = null,
        @SerializedName("chatbotId")
        val chatbotId: Int? = null
    )
}
