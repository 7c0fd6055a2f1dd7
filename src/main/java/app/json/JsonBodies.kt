/*
 * Gson JsonObject helpers: one turns an object into an OkHttp request body, and one adds a string
 * field only when it is non-null.
 */
package app.json

import app.util.toJsonBody
import com.google.gson.JsonObject
import okhttp3.RequestBody

/** The JSON object as a request body (application/json). */
fun JsonObject.toBody(): RequestBody = toJsonBody()

/** Sets a string field; a null value is left out. */
fun JsonObject.putString(key: String, value: String?) {
    if (value != null) addProperty(key, value)
}
