/*
 * Two chat roles that Gson maps to and from "user" and "mate".
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ChatRole {
    @Expose
    @SerializedName("user")
    USER,

    @Expose
    @SerializedName("mate")
    MATE;
}
