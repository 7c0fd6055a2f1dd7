/*
 * Forwards each finished page load to the activity's TermsViewModel as onLoadingChanged(false).
 * The page-start and commit-visible callbacks are left empty.
 */
package ai.raltelio.dearmate.view.terms

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class TermsWebViewClient(private val activity: TermsActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.termsViewModel.onLoadingChanged(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageCommitVisible(view: WebView?, url: String?) {}
}
