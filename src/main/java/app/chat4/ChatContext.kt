/*
 * Describes per-conversation state returned by the chat server as Gson-mapped data classes. They
 * share one sealed parent, so a single list can hold any mix of them, and each maps snake_case
 * JSON keys through @SerializedName.
 */
package app.chat4

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class ChatContext {

    data class VerseComposition(
        @SerializedName("phase") var phase: String,
        @SerializedName("word") private var word: String,
        @SerializedName("prev_character_idx") private var prev_character_idx: Int,
        @SerializedName("result") private var result: String
    ) : ChatContext()

    data class WordChain(
        @SerializedName("count") private val count: Int,
        @SerializedName("history") private val history: String,
        @SerializedName("phase") val phase: String? = null,
        @SerializedName("status") private val status: String? = null
    ) : ChatContext()

    /**
     * The empty-list default applies when this is built in Kotlin with no argument.
     */
    data class ChatbotGamePlay(
        @SerializedName("context") private val context: List<JsonElement> = emptyList()
    ) : ChatContext()

}
