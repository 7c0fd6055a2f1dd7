package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * data is true when the image is judged unsafe (nudity).
 */
data class ImageSafeAnalysisResponse(
    @SerializedName("data")
    val data: Boolean
)
