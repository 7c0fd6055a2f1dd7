/*
 * Passes downloads started in the WebviewActivity's web content to the system DownloadManager,
 * which saves them in the public Downloads directory.
 */
package app.shorts;

import ai.raltelio.dearmate.view.common.WebviewActivity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

public final class WebviewDownloadListener implements DownloadListener {
  public final WebviewActivity webview;

  public WebviewDownloadListener(WebviewActivity webviewActivity) {
    this.webview = webviewActivity;
  }

  @Override // android.webkit.DownloadListener
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    WebviewActivity webviewActivity = this.webview;
    DownloadManager downloadManager = webviewActivity.downloadManager;
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    // Accepts only http and https; any other scheme, or a URL without one (null scheme), returns
    // without downloading.
    if (!"http".equals(scheme) && !"https".equals(scheme)) {
      return;
    }
    DownloadManager.Request request = new DownloadManager.Request(uri);
    if (Build.VERSION.SDK_INT < 29) {
      request.allowScanningByMediaScanner();
    }
    // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification shows during the download and
    // stays after it finishes.
    request.setNotificationVisibility(1);
    // guessFileName builds the name from the URL, Content-Disposition and MIME type.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
    // The returned download id is discarded, so this listener does not track progress.
    downloadManager.enqueue(request);
  }
}
