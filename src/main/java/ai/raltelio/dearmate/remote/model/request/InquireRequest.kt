/*
 * Gson request body for an inquiry: free text contents plus an integer type id.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class InquireRequest(
    @SerializedName("contents")
    val contents: String,

    @SerializedName("typeId")
    val typeId: Int

)
