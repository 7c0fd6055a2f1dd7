package ai.raltelio.dearmate.compose

/**
 * The action types a chat message's data carries to the chat bot, by int code (3 a plain message,
 * 4 feedback, 6 a game, 8 a new nickname, 10 a word-chain turn, 11 a menu choice with its game
 * history); the name is the value sent as the action's type.
 */
object ChatActionType {
    private val names = arrayOf(
        "MENU", "QUICK_REPLY", "MESSAGE", "FEEDBACK", "REPORT", "GAME",
        "IMAGE", "NICKNAME", "VERSE", "WORD_CHAIN", "MENU_HISTORY",
    )

    @JvmStatic
    fun value(code: Int): String = names[code - 1]
}
