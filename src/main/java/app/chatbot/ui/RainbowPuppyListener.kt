/*
 * Callbacks for editing, deleting and saving a name at a position, and for choosing a symbol.
 */
package app.chatbot.ui

interface RainbowPuppyListener {

    fun onEditName(position: Int, name: String)
    fun onDeleteName(position: Int, name: String)
    fun onSymbolSelected(position:Int, performSelect:(Int)-> Unit)
    fun onSaveName(position: Int,  name: String)
}
