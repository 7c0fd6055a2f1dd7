package ai.raltelio.dearmate.remote.model.response

import uk.JsonKey

data class AllCustomMateInfoResponse(
    @JsonKey("data") val data: List<DataResponse>,
) {
    data class DataResponse(
        @JsonKey("mateId") val mateId: Int,
        @JsonKey("channelUrl") val channelUrl: String,
        @JsonKey("config") val config: ConfigResponse
    ) {
        /**
         * Property names differ from the wire keys: profileImage becomes profileUrl, and botName
         * becomes chatbotName. Every value may be null.
         */
        data class ConfigResponse(
            @JsonKey("profileImage") val profileUrl: String?,
            @JsonKey("botName") val chatbotName: String?,
            @JsonKey("userName") val userName: String?,
            @JsonKey("feature") val feature: String?
        )
    }
}
