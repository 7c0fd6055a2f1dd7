/*
 * Makes one integration call on the model's api with the friend code and phone number, both read
 * from the state when the call starts. On success it requests the chat channel for the returned
 * bot id; otherwise it emits the friend code on mutableErrors.
 */
package ai.raltelio.dearmate.view.integration

import org.json.JSONObject

/**
 * Sends the entered KakaoTalk friend code and phone number for the integration. When the backend
 * accepts them it names the chat bot the account is now linked to, and the chat with that bot
 * opens; a refusal (or an answer without a bot) shows the screen's integration popup.
 */
class KakaoIntegrationRequest(private val model: MateIntegrationVIewModel) {

    suspend operator fun invoke() {
        val state = model.state.value
        model.onLoadingChanged(true)
        try {
            val response = model.api.integrate(state.friendCode, state.phoneNum).getOrNull()
            // The id is taken only when data is a JSONObject whose bot_id is a number. A failed
            // call, other data, or a missing or non-numeric bot_id all give null.
            val chatBotId = ((response?.data as? JSONObject)?.opt("bot_id") as? Number)?.toInt()
            if (chatBotId != null) {
                model.requestChannelUrl(chatBotId)
            } else {
                model.mutableErrors.emit(state.friendCode)
            }
        } finally {
            // In finally, so the loading flag clears even when the call or the emit throws.
            model.onLoadingChanged(false)
        }
    }
}
