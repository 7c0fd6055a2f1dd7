/*
 * Turns bot action codes into their type names by indexing one array with code minus one. value
 * does the lookup, and keyOf, code, of, typeNameOf and the three type aliases all lead to that
 * same array, so every route gives the same name for a given code.
 */
package ai.raltelio.dearmate.compose

/**
 * The action types a chat message's data carries to the chat bot (and a room menu or a bot's
 * button names), by int code; the name is the value sent as the action's type. The codes whose
 * use the app shows: 1 giving a snack, 3 a plain message, 4 feedback, 5 changing the topic, 6 a
 * game, 8 a new nickname, 10 a word-chain turn, 11 a menu choice with its game history, 17 and 20
 * the intimacy check, 22 resetting the profile, 23 the bot's event page, 24 and 25 the bot's
 * favourite lines, 30 the puppy's details, 31 its emotion pictures; the others are named by their
 * code.
 */
object ChatActionType {
    /**
     * names[0] is code 1, so the 31 entries cover codes 1 to 31. For example, code 10 reads
     * names[9], which is WORD_CHAIN.
     */
    private val names = arrayOf(
        "FEEDING", "ACTION_2", "MESSAGE", "FEEDBACK", "CHANGE_TOPIC", "GAME",
        "ACTION_7", "NICKNAME", "ACTION_9", "WORD_CHAIN", "MENU_HISTORY", "ACTION_12",
        "ACTION_13", "ACTION_14", "ACTION_15", "ACTION_16", "CHECK_INTIMACY", "ACTION_18",
        "ACTION_19", "GET_INTIMACY", "ACTION_21", "RESET_PROFILE", "OPEN_EVENT", "ADORE",
        "FAMOUS_LINE", "ACTION_26", "ACTION_27", "ACTION_28", "ACTION_29", "PUPPY_INFO",
        "EMOTION_PHOTO",
    )

    /**
     * A code below 1 or above 31 throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun value(code: Int): String = names[code - 1]

    /** The same names, as the chat screen's menus, buttons and topic events read them. */
    @JvmStatic
    fun keyOf(code: Int): String = value(code)

    @JvmStatic
    fun code(code: Int): String = value(code)

    @JvmStatic
    fun of(code: Int): String = value(code)
}

/**
 * Each alias is the same object, so ComposeKeys.value(6) and MenuCodes.of(6) both give "GAME".
 */
typealias ComposeKeys = ChatActionType

typealias MenuCodes = ChatActionType

typealias MessageActions = ChatActionType

fun typeNameOf(code: Int): String = ChatActionType.value(code)
