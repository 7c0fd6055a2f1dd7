/*
 * Gson maps the JSON key result onto this single boolean.
 */
package app.model

data class BooleanResult(
   @com.google.gson.annotations.Expose
   @com.google.gson.annotations.SerializedName("result")
   val result: Boolean
)
