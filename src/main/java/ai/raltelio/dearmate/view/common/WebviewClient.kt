package ai.raltelio.dearmate.view.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

class WebviewClient(
    private val activity: WebviewActivity
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // This is what clears the view model's isLoading flag.
        activity.viewModel.onLoadingChanged(false)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request gives the text "null", which matches neither prefix and reaches loadUrl.
        val url = request?.url.toString()

        if (url.startsWith("intent://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // Adding the browsable category and clearing component and selector keeps the
                // parsed intent from naming an exact component, so it resolves like a browser
                // link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // A link with no package throws here; the catch below swallows it and the url
                // falls through to loadUrl.
                val existPackage = activity.packageManager.getLaunchIntentForPackage(intent.getPackage()!!)

                if (existPackage != null) {
                    activity.startActivity(intent)
                } else {
                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=" + intent.getPackage()!!)
                    }

                    WebviewActivity.startIntentOrStore(activity, marketIntent)
                }

                // Returning true tells the WebView the link was handled and must not be loaded.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url.startsWith("market://")) {
            try {
                val uri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (uri != null) {
                    activity.startActivity(uri)
                }

                return true
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        view?.loadUrl(url)

        return false
    }

    /**
     * Runs the same steps as the request overload; keep both in step when changing the routing.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        if (url.startsWith("intent://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                val existPackage = activity.packageManager.getLaunchIntentForPackage(intent.getPackage()!!)

                if (existPackage != null) {
                    activity.startActivity(intent)
                } else {
                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=" + intent.getPackage()!!)
                    }

                    WebviewActivity.startIntentOrStore(activity, marketIntent)
                }

                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url.startsWith("market://")) {
            try {
                val uri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (uri != null) {
                    activity.startActivity(uri)
                }

                return true
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        view.loadUrl(url)

        return false
    }
}
