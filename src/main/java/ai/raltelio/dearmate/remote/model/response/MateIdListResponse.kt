/*
 * Holds a plain list of integer ids that Gson reads from the JSON "data" field.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class MateIdListResponse (
    @SerializedName("data")
    val data: List<Int>
)
