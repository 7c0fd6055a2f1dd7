/*
 * Implementers write only popBackStack, because the default release calls it, so freeing the album
 * also pops the back stack.
 */
package app.chatbot.ui

/**
 * Told when the mate settings sheet has saved its emotion symbols and closes; the screen behind
 * it reloads its pictures. It is the sheet's [AlbumListener].
 */
interface DismissListener : AlbumListener {
    fun popBackStack()

    override fun release() = popBackStack()
}
