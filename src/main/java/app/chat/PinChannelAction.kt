package app.chat

import chat.ChatUiModel
import channel.ChannelResponseHandler
import channel.OpenChannel
import app.params.GroupChannelUpdateParams
import app.metadata.MetadataRequest

/**
 * Flips a channel between pinned and unpinned, where pinned means custom type "pinned". It sends a
 * metadata request that sets PINNED_TIME. The custom-type change and its ids travel in
 * ChannelRequestCallback, which the response handler receives.
 */
class PinChannelAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        val viewModel = fragment.viewModel

        val channel = item.groupChannelInfo
        val characterId = item.mateId
        val userId = item.avatarId
        val isPinned = channel.customType == "pinned"

        // Epoch milliseconds become whole seconds, so 5_432 ms gives "5".
        val currentTime = System.currentTimeMillis() / 1000

        val keyValues =
            if (isPinned)
                // Unpinning clears PINNED_TIME to an empty string instead of removing the key.
                mapOf("PINNED_TIME" to "")
            else
                mapOf("PINNED_TIME" to "$currentTime")

        val updateCustomTypeParams =
            when (isPinned) {
                true ->
                    GroupChannelUpdateParams().also { params ->
                        params.customType = ""
                    }
                false ->
                    GroupChannelUpdateParams().also { params ->
                        params.customType = "pinned"
                    }
            }

        val requestHandler = ChannelRequestCallback(
            channel,
            updateCustomTypeParams,
            characterId,
            isPinned,
            userId = userId
        )
        val updateMetadataRequest =
            MetadataRequest(
                isOpenChannel = channel is OpenChannel,
                channelUrl = channel.url,
                metadata = keyValues
            )
        // Only the metadata request is enqueued here. updateCustomTypeParams reaches the server
        // only through the wrapped callback.
        channel.context.requestQueue.enqueue(
            updateMetadataRequest,
            null,
            ChannelResponseHandler(channel, requestHandler)
        )
    }
}
