/*
 * A single callback that receives the chosen fragment's name as a string.
 */
package app.chatbot

/** Told which tab fragment MainActivity is about to show. */
interface ResultCallback {
    fun onResult(fragmentName: String)
}
