package app.platform

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

class DownloadManagerImageDownloader constructor(
    val context: Context,
    val downloadManager: DownloadManager
) : ImageDownloader {

    data class DownloadResult(
        val status: Int,
        val localUri: Uri?
    )

    override suspend fun downloadImage(
        url: String,
        visibleNotification: Boolean,
        autoRetry: Boolean
    ): Pair<Uri, Boolean> {
        var registeredReceiver: DownloadCompleteReceiver? = null
        val result = suspendCancellableCoroutine<Pair<Uri, Boolean>> { c ->
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        /**
         * mkdir creates only the last directory level, not any missing parents.
         */
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        /**
         * Reserves a new empty file named image<random digits>.jpeg as the download target.
         */
        val file = File.createTempFile("image", ".jpeg", storageDir)

        val request = DownloadManager.Request(Uri.parse(url)).setTitle("이미지 저장")
            .setDescription("이미지를 다운로드중입니다.").setDestinationUri(Uri.fromFile(file))

        /**
         * When requested, the notification shows during the download and after completion;
         * otherwise the download runs hidden.
         */
        if (visibleNotification) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        }

        request.setRequiresCharging(false)
        request.setRequiresDeviceIdle(false)

        /**
         * Allows metered and roaming networks so the download does not wait for another
         * connection.
         */
        val downloadId = downloadManager.enqueue(request.setAllowedOverMetered(true).setAllowedOverRoaming(true))
        val downloadCompleteReceiver = DownloadCompleteReceiver(downloadId, this@DownloadManagerImageDownloader, c)
        registeredReceiver = downloadCompleteReceiver

        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        /**
         * The receiver resumes the continuation when the completion broadcast for this download id
         * arrives.
         */
        context.registerReceiver(downloadCompleteReceiver, intentFilter)

        /**
         * On cancellation the receiver is unregistered and, with autoRetry, an unfinished download
         * is removed.
         */
        c.invokeOnCancellation(DownloadCleanupLambda(this, downloadCompleteReceiver, autoRetry, downloadId))
        }
        registeredReceiver?.let { context.unregisterReceiver(it) }
        return result
    }
}
