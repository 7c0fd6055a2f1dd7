package app.model

import `in`.b_2

/**
 * data is typed Any, so equality and hashing depend on whatever object gets stored there.
 */
data class ChatbotResponse(
    @b_2("status_code")
    val reponseCode: Int,
    @b_2("data")
    val data: Any,
    @b_2("message")
    private val msg: String,
    @b_2("error")
    private val isError: Boolean
) {
    // Fields are combined as code, message, data, error rather than in constructor order
    override fun hashCode(): Int {
        var result = reponseCode.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (if (isError) 1 else 0)
        return result
    }

    /**
     * Includes the private msg and isError, which are otherwise hidden.
     */
    override fun toString(): String =
        "ChatbotResponse(reponseCode=$reponseCode, msg=$msg, data=$data, isError=$isError)"
}
