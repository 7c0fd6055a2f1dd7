package app.chat4

/**
 * Only phase can be read from outside VerseComposition and WordChain. The private fields still
 * count in data-class equals, hashCode and toString.
 */
sealed class ChatContext {

    data class VerseComposition(
        @uk.c_2("phase") var phase: String,
        @uk.c_2("word") private var word: String,
        @uk.c_2("prev_character_idx") private var prev_character_idx: Int,
        @uk.c_2("result") private var result: String
    ) : ChatContext()

    data class WordChain(
        @uk.c_2("count") private val count: Int,
        @uk.c_2("history") private val history: String,
        @uk.c_2("phase") val phase: String? = null,
        @uk.c_2("status") private val status: String? = null
    ) : ChatContext()

    data class ChatbotGamePlay(
        @uk.c_2("context") private val context: List<com.google.gson.l_2> = emptyList()
    ) : ChatContext()

}
