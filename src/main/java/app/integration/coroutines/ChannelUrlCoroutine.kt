package app.integration.coroutines

import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel
import kotlinx.coroutines.CoroutineScope

class ChannelUrlCoroutine(
    private val scope: CoroutineScope,
    private val model: MateIntegrationVIewModel,
    private val channelId: Int
) {
    suspend operator fun invoke() {
        model.setLoading(true)
        // The cast throws ClassCastException unless the state is a MateIntegrationState.
        val friendCode = (model.state.value as MateIntegrationVIewModel.MateIntegrationState).friendCode
        val url = model.repository.getChannelUrl(0, channelId, friendCode)
        // The channel id is paired with the URL so collectors know which channel the URL belongs
        // to.
        model.channelUrlFlow.emit(url to channelId)
        model.setLoading(false)
    }
}
