/*
 * Int codes 1 to 4, compared against a banner's action code; any other value matches none of them.
 */
package app.chatbot.model

/**
 * What tapping an event banner does, as the codes [EventBannerUiModel.actionType] holds (the
 * names EventCodes gives them): open the url in the web view, follow it as a deep link, open a
 * screen of the app, or nothing.
 */
object BannerActionType {
    const val WEB = 1
    const val DEEPLINK = 2
    const val IN_APP = 3
    const val NONE = 4
}
