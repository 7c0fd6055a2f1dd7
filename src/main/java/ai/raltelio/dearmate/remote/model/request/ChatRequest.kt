/*
 * Gson request body holding one mate id under the JSON key "mateId".
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class ChatRequest(
    @SerializedName("mateId")
    val mateId: Int
)
