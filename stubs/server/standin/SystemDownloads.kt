/*
 * Each request is fetched on a daemon thread, then its status and broadcast are posted to the main
 * looper; unlike the system, one without a destination fails.
 */
package standin

import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * Stands in for the system's download service, which Robolectric lacks (its DownloadManager only keeps the
 * requests): each request's address is fetched into its destination file, then, as the system does, the
 * download is marked done (or failed) and ACTION_DOWNLOAD_COMPLETE with its id goes to the app that asked.
 * Set for every test in `robolectric.properties`.
 */
@Implements(DownloadManager::class)
class SystemDownloads : ShadowDownloadManager() {

    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val shadow = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        val app = RuntimeEnvironment.getApplication()
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            val fetched = runCatching {
                URL(shadow.uri.toString()).openStream().use { input -> File(shadow.destination.path!!).outputStream().use { input.copyTo(it) } }
            }.isSuccess
            main.post {
                shadow.status = if (fetched) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
        }
        return id
    }
}
