package app.di

import android.net.Uri
import app.model.CustomEmotionSymbol

import app.chat2.ChatService
import app.repository.ChannelRepository
import app.repository.FileRepository

/**
 * Bundles the three constructor-supplied dependencies as read-only properties.
 */
class DependencyHolder(
    val fileRep: FileRepository,
    val puppyRepository: ChannelRepository,
    val sendBirdProvider: ChatService,
) {
    /**
     * Uploads the pictures of the custom mate's emotion symbols that are still on the device (the
     * others are already urls) and saves the symbols with the uploaded urls for that chat channel.
     */
    suspend fun collectImageUrlsByCustomEmotionSymbol(
        symbols: List<CustomEmotionSymbol>,
        chatBotId: Int,
        channelUrl: String,
    ) {
        val uploaded = symbols.map { symbol ->
            symbol.copy(imgs = symbol.imgs.map { img ->
                if (img.startsWith("http")) img else fileRep.uploadImage(Uri.parse(img))
            })
        }
        puppyRepository.sendMessages(chatBotId, channelUrl, uploaded)
    }
}
