/*
 * Collects the quick-reply action strings as const vals. Kotlin inlines a const val at each place
 * it is used, so a changed value reaches calling code only after that code is rebuilt.
 */
package ai.raltelio.dearmate.compose

/**
 * The actions a chat bot's quick reply carries (QuickReplyUiModel.action), by the names the chat
 * screen reads them under; the value is the action string the bot sends.
 */
object ActionKeys {
    /** Open the terms of service, the privacy policy, or the English terms, in the web view. */
    const val IN_APP_OPEN_TERM = "in_app_open_term"
    const val IN_APP_OPEN_PRIVACY = "in_app_open_privacy"
    /**
     * Same web-view handling as the two keys above, but for the English terms page.
     */
    const val IN_APP_OPEN_TERM_EN = "in_app_open_term_en"

    /** Open the reply's "url" in the web view when its "url_use" is "true". */
    const val IN_APP_OPEN_LINK = "in_app_open_link"

    /** A link reply, sent as a message (and logged). */
    const val LINK_OPEN = "link_open"

    /** Accept a match proposed by the bot, sent as a message (and logged). */
    const val MATCHING_OK = "matching_ok"

    /** Open the user menu; with "type" "open_guide" it opens the guide. */
    const val USER_MENU_OPEN = "user_menu_open"

    /** An avatar's gender or role, chosen on the screen itself. */
    const val AVATAR_GENDER_VALUE = "avatar_gender_value"
    const val AVATAR_ROLE_VALUE = "avatar_role_value"
}
