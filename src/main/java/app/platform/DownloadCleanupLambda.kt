package app.platform

import android.app.DownloadManager
import android.content.BroadcastReceiver

/**
 * Cancellation handler for downloadImage. It always unregisters the completion receiver before any
 * cleanup.
 */
class DownloadCleanupLambda constructor(
    private val downloader: DownloadManagerImageDownloader,
    private val receiver: BroadcastReceiver,
    private val autoRetry: Boolean,
    private val downloadId: Long
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // for canceled job
        downloader.context.unregisterReceiver(receiver)
        if (autoRetry) {
            // 성공 상태가 아닌 다운로드는 제거 해 준다.
            downloader.downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).let { c ->
                var status: Int? = null
                if (c.moveToFirst()) {
                    status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                }
                // A missing row counts as unsuccessful too, so remove is also called in that case.
                if(status == null || status != DownloadManager.STATUS_SUCCESSFUL){
                    downloader.downloadManager.remove(downloadId)
                }
            }
        }
    }
}
