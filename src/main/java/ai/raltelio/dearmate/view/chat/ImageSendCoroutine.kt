/*
 * Uploads the given images to the current channel on the IO dispatcher, then reloads messages if
 * the message collection can still load more.
 */
package ai.raltelio.dearmate.view.chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatDetailViewModel.sendImageMessages(
    uris: List<Uri>
) {
    val imageUseCase = imageUseCase
    val channel = this.currentChannel
    // An empty list throws before any upload starts.
    if (uris.isEmpty()) {
        throw IllegalAccessError("need uri")
    }
    withContext(Dispatchers.IO) {
        imageUseCase.uploadImages(uris, channel)
    }
    // Reloading only runs after the upload has finished, because withContext suspends until then.
    if (messageCollection.canLoadNext()) {
        loadMessages(Long.MAX_VALUE)
    }
}
