/*
 * A static Java entry point that forwards a possibly null MIME type to mediaUploadMessage.
 */
package media

import app.insets.mediaUploadMessage

/** The chat list's preview of a file or link message, told by its MIME type. */
object MimeUtils {
    @JvmStatic
    fun toPreviewText(mimeType: String?): String = mediaUploadMessage(mimeType)
}
