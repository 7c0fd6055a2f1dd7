/*
 * Models a chat server reply for Gson: an optional next action, a mutable list of ChatContext
 * states, a template of quick replies and outputs, and raw JSON for the chat type. NextAction
 * groups payload shapes under a sealed parent, while Template nests Output, which holds card,
 * media and letter lists. Mutable lists and var fields let callers edit a parsed reply in place.
 */
package app.chat4

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * msgTypeData stays an untyped JsonElement, so its shape is left to whoever reads it, and
 * nextAction may be null.
 */
data class ChatResponseModel(
    @SerializedName("next_action") var nextAction: ChatNextAction?,
    @SerializedName("contexts") var contexts: MutableList<ChatContext>,
    @SerializedName("template") var template: Template,
    @SerializedName("chat_type_template") var msgTypeData: JsonElement?
) {

    sealed class NextAction {

        /**
         * Unlike most of its siblings, ImageData does not extend NextAction, so it cannot be used
         * where a NextAction is expected.
         */
        data class ImageData(
            @SerializedName("media_type") private var mediaType: String,
            @SerializedName("url") var url: String,
            @SerializedName("alt_text") var altText: String
        )

        data class N_VerseData(@SerializedName("verses") var verses: List<VerseSentence>) : NextAction() {

            data class VerseSentence(
                @SerializedName("first_letter") var firstCharacter: String,
                @SerializedName("sentence") var sentence: String
            )
        }

        data class LetterData(
            @SerializedName("title") var title: String,
            @SerializedName("description") var description: String?,
            @SerializedName("thumbnail") var thumbnail: Thumbnail,
            @SerializedName("buttons") var buttons: List<QuickReply>
        ) : NextAction()

        data class LabelsLinkData(@SerializedName("buttons") var buttons: List<LabelWithLink>) : NextAction()

        /**
         * Like ImageData, CardData stands outside NextAction, while having the same four fields as
         * LetterData and Output.Card.
         */
        data class CardData(
            @SerializedName("title") var title: String,
            @SerializedName("description") var description: String?,
            @SerializedName("thumbnail") var thumbnail: Thumbnail,
            @SerializedName("buttons") var buttons: List<QuickReply>
        )
    }

    data class Template(
        @SerializedName("quick_replies") var quickReplies: MutableList<QuickReply>,
        @SerializedName("outputs") var outputs: Output?
    ) {
        data class Output(
            @SerializedName("card") var card: MutableList<Card>,
            @SerializedName("media") var media: MutableList<Media>,
            @SerializedName("letter") var letter: MutableList<Card>
        ) {
            data class Card(
                @SerializedName("title") var title: String,
                @SerializedName("description") var description: String?,
                @SerializedName("thumbnail") var thumbnail: Thumbnail,
                @SerializedName("buttons") var buttons: List<QuickReply>
            )
            data class Media(
                @SerializedName("media_type") var mediaType: String,
                @SerializedName("url") var url: String,
                @SerializedName("alt_text") var altText: String
            )
        }
    }

}
