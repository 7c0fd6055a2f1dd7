/*
 * Models the body of a chat request, which Gson writes with snake_case keys. Only the action must
 * be given: contexts and message history default to empty lists, and app info to fixed values. The
 * action carries its type, parameters as a map and a version, so typed parameters such as Feedback
 * are turned into that map with toMap.
 */
package app.chat4

import chatmodel.MessageHistory
import com.google.gson.annotations.SerializedName

data class ChatRequestModel(
    @SerializedName("contexts") val contexts: List<ChatContext> = emptyList(),

    @SerializedName("action") val action: ActionPayload,

    @SerializedName("app_info") val appInfo: AppInfo = AppInfo(),

    @SerializedName("message_history") val messageHistory: List<MessageHistory> = emptyList(),
) {

    data class ActionPayload(
        @SerializedName("type") val type: String,
        @SerializedName("params") val params: Map<String, Any>,
        @SerializedName("version") val version: Int,
    ) {
        /** An action of the first version with the given data. */
        constructor(action: String, data: Map<String, Any>) : this(action, data, 1)

        // Printed in a JSON-like form rather than the data class default
        override fun toString(): String {
            // The type is not quoted, and params use the Map's own form, e.g. {rating=5,
            // comment=ok}.
            return "{ \"type\":$type, \"params\": $params, \"version\": $version}"
        }

        sealed class ActionParams {
            data class Feedback (
                @SerializedName("rating") val rating: Int,
                @SerializedName("comment") val comment: String,
            ) : ActionParams() {
                /**
                 * These keys repeat the SerializedName values, so the map serializes like the
                 * Feedback object itself.
                 */
                fun toMap(): Map<String, Any> {
                    return mapOf(
                        "rating" to rating,
                        "comment" to comment,
                    )
                }
            }
        }
    }


    data class AppInfo(
        @SerializedName("os_type") val osType: String = "AndroidOS",
        @SerializedName("app_version") val appVersion: String = "2.5.1.4",
    )
}
