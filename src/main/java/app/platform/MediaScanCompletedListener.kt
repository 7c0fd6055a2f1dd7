/*
 * A scan-completed callback that ignores the scanned path and uri, so a finished scan triggers
 * nothing further.
 */
package app.platform

import android.media.MediaScannerConnection
import android.net.Uri

/** The media scan of a downloaded image needs no answer: the file is handed on through FileProvider. */
class MediaScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
