/*
 * Callback contract for a picked item's path, or a cancel.
 */
package app.chatbot.ui

interface ContentSelectionListener {

    fun onItemSelected(path: String)

    fun onCancel()
}
