/*
 * Builds the multipart upload request that sends a file to the storage endpoint for a channel.
 * buildBody() supplies the channel URL as a form field and hands the file, thumbnail sizes,
 * request id and progress handler to the multipart helper. The request uses the LONG client
 * profile, carries no user or headers and is not cached.
 */
package chat.request

import api.FileRequest
import network.ClientProfile
import com.sendbird.android.message.ThumbnailSize
import java.io.File
import member.User
import network.ApiEndpoint
import network.ProgressHandler
import pn.x_2
import upload.FileProgressHandler
import util.toMultipartBody

internal class FileUploadRequest2(
        private val requestId: String,
        val file: File,
        val thumbnailSizes: List<ThumbnailSize>,
        val channelUrl: String,
        progressHandler: FileProgressHandler?,
) : FileRequest {
    /**
     * The constructor's FileProgressHandler is exposed under the ProgressHandler type so buildBody
     * can pass it to the multipart builder; a null value is passed on unchanged.
     */
    val progressHandler: ProgressHandler? = progressHandler
    private val requestUrl = ApiEndpoint.STORAGE_FILE.publicUrl()
    /**
     * The LONG client profile is used for this upload, unlike the DEFAULT profile of the other
     * requests.
     */
    private val priority = ClientProfile.LONG

    override fun buildBody(): x_2 {
        // An insertion-ordered map keeps form fields in the order they are added; channel_url is
        // currently the only field.
        val data = LinkedHashMap<String, String>().apply {
            put("channel_url", channelUrl)
        }

        // "file" is the multipart part name under which the file content is sent.
        return file.toMultipartBody(
            data,
            "file",
            thumbnailSizes,
            requestId,
            progressHandler
        )
    }

    override fun getRequestId(): String = requestId

    override fun getUrl(): String = requestUrl

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getPriority(): ClientProfile = priority

    override fun getUser(): User? = null

    override fun isRetryable(): Boolean = true

    override fun isSessionRequired(): Boolean = true

    override fun isAuthenticated(): Boolean = true

    override fun isCached(): Boolean = false
}
