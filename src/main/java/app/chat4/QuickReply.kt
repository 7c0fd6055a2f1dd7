/*
 * Describes a quick-reply option read by Gson from snake_case JSON keys, with a label, action,
 * reply text, loose extra map and version. The nested sealed QuickReplyAction models typed action
 * payloads.
 */
package app.chat4

import com.google.gson.annotations.SerializedName

data class QuickReply(
    @SerializedName("label")
    val label: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("user_return_text")
    val userReturnText: String,
    @SerializedName("extra")
    val extra: Map<String, Any>,
    @SerializedName("version")
    val version: Int
) {
    /**
     * Being sealed, a when over these five subtypes can be exhaustive without an else branch.
     */
    sealed class QuickReplyAction {

        data class Nickname(
            @SerializedName("nickname")
            val nickname: String,
        ) : QuickReplyAction() {
            /**
             * Builds a one-entry map whose key matches the serialized name, e.g. Nickname("Mo")
             * gives {"nickname": "Mo"}.
             */
            fun toMap() = mapOf(
                "nickname" to nickname,
            )
        }

        data class Feeding(
            @SerializedName("food")
            val food: String,
        ) : QuickReplyAction()

        data class Url(
            @SerializedName("url")
            val url: String,
        ) : QuickReplyAction()

        data class Game(
            @SerializedName("game")
            val game: String,
        ) : QuickReplyAction()

        object NoneAction : QuickReplyAction()
    }
}
