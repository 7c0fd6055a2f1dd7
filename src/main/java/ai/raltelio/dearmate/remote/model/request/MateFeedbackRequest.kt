/*
 * Feedback request body with an integer rating and a text description, both required.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class MateFeedbackRequest(
    @SerializedName(value = "rating")
    val rating: Int,

    @SerializedName(value = "description")
    val description: String
)
