// The JSON body of the chat SDK's HTTP answers, under the name the poll changelog fetcher reads it by.
package json

typealias JsonPayload = com.google.gson.JsonObject

/** The message of a ProtocolException for a value this answer lacks or gives in another type. */
fun com.google.gson.JsonObject.describeMissing(expectedType: String, key: String): String =
    app.util.JsonErrorMessages.missingValueMessage(this, expectedType, key)
