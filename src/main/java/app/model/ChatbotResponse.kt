/*
 * Wraps a chatbot server reply whose JSON keys are bound through Gson SerializedName. The message
 * and error flag are private, so callers read only the status code and the data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChatbotResponse(
    @SerializedName("status_code")
    val reponseCode: Int,
    @SerializedName("data")
    val data: Any,
    @SerializedName("message")
    private val msg: String,
    @SerializedName("error")
    private val isError: Boolean
) {
    // Fields are combined as code, message, data, error rather than in constructor order
    override fun hashCode(): Int {
        // Combines the same four properties that the generated equals compares, so equal responses
        // still hash alike.
        var result = reponseCode.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (if (isError) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ChatbotResponse(reponseCode=$reponseCode, msg=$msg, data=$data, isError=$isError)"
}
