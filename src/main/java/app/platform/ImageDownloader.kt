package app.platform

import android.net.Uri

interface ImageDownloader {
    /**
     * Returns the saved file's Uri and whether the download finished successfully.
     */
    suspend fun downloadImage(url: String, visibleNotification: Boolean, autoRetry: Boolean): Pair<Uri, Boolean>
}
