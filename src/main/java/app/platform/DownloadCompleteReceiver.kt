package app.platform

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine once DownloadManager reports completion of the matching download
 * id.
 */
class DownloadCompleteReceiver constructor(private val downloadId: Long, private val downloader: DownloadManagerImageDownloader, private val callback: CancellableContinuation<Pair<Uri, Boolean>>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action

        if (intent == null || DownloadManager.ACTION_DOWNLOAD_COMPLETE != action) {
            return
        }
        // -1 marks a broadcast without an id; broadcasts for other ids belong to other downloads
        // and are ignored.
        val eventId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (eventId == -1L) {
            return
        }
        if (eventId != downloadId) {
            return
        }

        // An empty query result leaves downloadResult null, so the coroutine is not resumed by
        // this broadcast.
        val downloadResult: DownloadManagerImageDownloader.DownloadResult? = downloader.downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).let { cursor ->
            if (cursor.moveToFirst()) {
                cursor
            } else {
                null
            }
        }?.let { c ->
            val statusColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val localUriColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)

            val status = c.getInt(statusColumnIndex)
            val localUri = c.getString(localUriColumnIndex)?.let { localUriStr ->
                val downloadedUri = Uri.parse(localUriStr)
                // Registers the downloaded file with the media store so gallery apps can list it.
                MediaScannerConnection.scanFile(
                    downloader.context.applicationContext,
                    arrayOf(downloadedUri.path),
                    null,
                    MediaScanCompletedListener()
                )

                // 다른 앱들에서 접근할 수 있도록 FileProvider Uri 로 바꿔준다.
                FileProvider.getUriForFile(
                    downloader.context,
                    "app.example.provider",
                    File(downloadedUri.path!!)
                )
            }
            DownloadManagerImageDownloader.DownloadResult(status, localUri ?: Uri.EMPTY)
        }

        // Failed statuses still resume the coroutine, with false; only STATUS_SUCCESSFUL yields
        // true.
        downloadResult?.localUri?.let { localUri ->
            callback.resume(Pair(localUri, downloadResult.status == DownloadManager.STATUS_SUCCESSFUL))
        }
    }
}
