package chatmodel

import com.google.gson.annotations.SerializedName

/**
 * The turns of a game played in the chat, sent back with each move so the bot can continue it.
 */
sealed class MessageHistory {

    /** One word of a word-chain game; sequence counts from 1 for the first word. */
    data class WordChain(
        @SerializedName("sequence") val sequence: Int,
        @SerializedName("word") val word: String,
    ) : MessageHistory()
}
