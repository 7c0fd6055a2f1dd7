/*
 * A one-method callback; DismissListener implements release by popping the back stack.
 */
package app.chatbot.ui

/** The photo album opened for an emotion symbol's pictures; let go once the symbols are saved. */
interface AlbumListener {
    fun release()
}
