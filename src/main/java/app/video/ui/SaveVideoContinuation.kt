/*
 * Downloads the URL through fileDownloader, then emits on _downloadDone to signal completion.
 */
package app.video.ui

import ai.raltelio.dearmate.view.video.VideoDialogViewModel

suspend fun VideoDialogViewModel.downloadVideo(url: String) {
    fileDownloader.downloadImage(url, true, false)
    _downloadDone.emit(Unit)
}
