/*
 * For each URI, uploads the file while reading its info, then sends a file message to the group
 * channel with the uploaded URL, size, name and MIME type. Invoke extends a caller's
 * CoroutineScope, so each URI runs as its own child job there and invoke returns without waiting
 * for them.
 */
package app.di

import android.net.Uri
import app.model.FileInfo
import channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UploadImagesCoroutine(private val uris: List<Uri>, private val dependencies: DependencyHolder, private val channel: GroupChannel) {
    suspend fun CoroutineScope.invoke() {
        uris.forEach { uri ->
            launch {
                val uploadUrlDeffered: Deferred<String> = async { dependencies.fileRep.uploadFile(uri) }
                val fileInfoDeffered: Deferred<FileInfo> = async { dependencies.fileRep.getFileInfo(uri) }
                // The URL is awaited first, but both requests already run.
                val uploadedUrl = uploadUrlDeffered.await()
                val fileInfo = fileInfoDeffered.await()
                val fileMessage = FileMessageCreateParams()
                fileMessage.fileUrl = uploadedUrl
                fileMessage.fileSize = fileInfo.size
                fileMessage.fileName = fileInfo.name
                fileMessage.mimeType = fileInfo.mime
                dependencies.sendBirdProvider.sendFileMessage(
                        channel = channel,
                        params = fileMessage
                )
            }
        }
    }
}
