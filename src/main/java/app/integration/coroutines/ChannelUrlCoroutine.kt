package app.integration.coroutines

import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel
import kotlinx.coroutines.CoroutineScope

class ChannelUrlCoroutine(
    private val scope: CoroutineScope,
    private val model: MateIntegrationVIewModel,
    private val channelId: Int
) {
    suspend operator fun invoke() {
        model.onLoadingChanged(true)
        // The view model pairs the channel id with the URL (for the entered friend code) so
        // collectors know which channel the URL belongs to.
        model.requestChannelUrl(channelId)
        model.onLoadingChanged(false)
    }
}
