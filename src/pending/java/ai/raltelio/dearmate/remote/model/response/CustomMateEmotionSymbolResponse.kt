package ai.raltelio.dearmate.remote.model.response

import uk.c_2

data class CustomMateEmotionSymbolResponse(
    @c_2("data")
    val data: List<DataResponse>,

    ) {
    /**
     * images is non-null here, unlike ContentsResponse.Data.images, so an absent list is not
     * allowed.
     */
    data class DataResponse(
        @c_2("key")
        val key: String,

        @c_2("title")
        val title: String,

        @c_2("description")
        val description: String,

        @c_2("defaultImageUrl")
        val defaultImageUrl: String,

        @c_2("images")
        val images: List<String>,

        )
}
