/*
 * Request body that poses one question to the mates listed by their ids.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class QuestionRequest(
    @SerializedName(value = "question")
    val question: String,

    @SerializedName(value = "mateIds")
    val mateIds: List<Int>
)
