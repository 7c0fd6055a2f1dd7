package app.chat4

/**
 * nextAction and msgTypeData are nullable and need a null check before use; contexts and template
 * are typed non-null.
 */
data class ChatResponseModel(
    @uk.c_2("next_action") var nextAction: ChatNextAction?,
    @uk.c_2("contexts") var contexts: MutableList<ChatContext>,
    @uk.c_2("template") var template: Template,
    @uk.c_2("chat_type_template") var msgTypeData: com.google.gson.l_2?
) {

    /**
     * Only N_VerseData, LetterData and LabelsLinkData extend NextAction. ImageData and CardData
     * are nested here but are not subtypes, so a when over NextAction never matches them.
     */
    sealed class NextAction {

        data class ImageData(
            @uk.c_2("media_type") private var mediaType: String,
            @uk.c_2("url") var url: String,
            @uk.c_2("alt_text") var altText: String
        )

        data class N_VerseData(@uk.c_2("verses") var verses: List<VerseSentence>) : NextAction() {

            data class VerseSentence(
                @uk.c_2("first_letter") var firstCharacter: String,
                @uk.c_2("sentence") var sentence: String
            )
        }

        data class LetterData(
            @uk.c_2("title") var title: String,
            @uk.c_2("description") var description: String?,
            @uk.c_2("thumbnail") var thumbnail: Thumbnail,
            @uk.c_2("buttons") var buttons: List<QuickReply>
        ) : NextAction()

        data class LabelsLinkData(@uk.c_2("buttons") var buttons: List<LabelWithLink>) : NextAction()

        data class CardData(
            @uk.c_2("title") var title: String,
            @uk.c_2("description") var description: String?,
            @uk.c_2("thumbnail") var thumbnail: Thumbnail,
            @uk.c_2("buttons") var buttons: List<QuickReply>
        )
    }

    /**
     * outputs is nullable, but quickReplies is not.
     */
    data class Template(
        @uk.c_2("quick_replies") var quickReplies: MutableList<QuickReply>,
        @uk.c_2("outputs") var outputs: Output?
    ) {
        /**
         * letter entries reuse the Card shape, so a card item and a letter item differ only by
         * which list holds them.
         */
        data class Output(
            @uk.c_2("card") var card: MutableList<Card>,
            @uk.c_2("media") var media: MutableList<Media>,
            @uk.c_2("letter") var letter: MutableList<Card>
        ) {
            data class Card(
                @uk.c_2("title") var title: String,
                @uk.c_2("description") var description: String?,
                @uk.c_2("thumbnail") var thumbnail: Thumbnail,
                @uk.c_2("buttons") var buttons: List<QuickReply>
            )
            data class Media(
                @uk.c_2("media_type") var mediaType: String,
                @uk.c_2("url") var url: String,
                @uk.c_2("alt_text") var altText: String
            )
        }
    }

}
