/*
 * Loads file bytes and metadata through the ContentResolver. readFileInfo takes the display name
 * from a query, or else the uri's last path segment. It then reads all bytes through readBytes and
 * packages size, name, MIME type and bytes.
 */
package app.local

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.model2.FileInfoData
import java.io.File

/**
 * Reads the files the user picks: by content or file uri, or by a plain path.
 */
class FileLocalDataSource(
    private val contentResolver: ContentResolver
) {
    fun readBytes(path: String): ByteArray {
        val uri = Uri.parse(path)
        // A string with no scheme, such as /sdcard/a.jpg, is read as a plain file path.
        return if (uri.scheme == null) {
            File(path).readBytes()
        } else {
            contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }
    }

    fun readFileInfo(uri: Uri): FileInfoData {
        var name = uri.lastPathSegment ?: ""
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        val bytes = readBytes(uri.toString())
        // An unknown type defaults to generic binary.
        val mime = contentResolver.getType(uri) ?: "application/octet-stream"
        return FileInfoData(bytes.size, name, mime, bytes)
    }
}
