/*
 * Loads one chat channel into the view model by fetching the stored channel info, the live channel
 * and the channel list. It then resets the detail state, applies the room info and loads messages
 * from the saved timestamp. The loading flag is raised before the first fetch and lowered after
 * the message load.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ApplyRoomInfoUpdate
import ai.raltelio.dearmate.view.chat.ChatDetailStateUpdate
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import android.util.Log
import org.json.JSONObject

class ChannelInfoLoader(
    val viewModel: ChatDetailViewModel,
    val channelUrl: String
) {

    suspend fun load() {
        viewModel.onLoadingChanged(true)
        val channelInfo = viewModel.getChannelInfoUseCase.repository.getChannel(channelUrl)
        val channel = viewModel.sendBirdProvider.getChannel(channelUrl)
        val channels = viewModel.sendBirdProvider.getChannels()
        // Throws when the channel data carries no mateId
        JSONObject(channel.data).getInt("mateId")
        // The reset comes before onChannelChanged and the room-info update, so those two apply to
        // a fresh state.
        viewModel.updateState(ChatDetailStateUpdate.INITIAL)
        Log.e("ERROR", "getChannelInfo($channelUrl): $channel")
        viewModel.onChannelChanged(channel)
        viewModel.updateState(ApplyRoomInfoUpdate(channelInfo, channels))
        val timeStamp = viewModel.state.value.timeStamp
        viewModel.loadMessages(timeStamp ?: Long.MAX_VALUE)
        viewModel.onLoadingChanged(false)
    }
}
