/*
 * Shows a policy page in a WebView. start() puts a PolicyLink into the launch extras under
 * "TermsType", TermsViewModel turns it into a URL in its state, and the state collector here loads
 * that URL into the WebView.
 */
package ai.raltelio.dearmate.view.terms

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.util.ActivityCompanion
import app.databinding.TermsBinding
import kotlin.reflect.KClass
import app.listeners.ActionClickListener
import app.model.PolicyLink

internal class TermsActivity : TermsActivityBase() {

    val termsViewModel by viewModels<TermsViewModel>()

    override fun getViewModel(): TermsViewModel = termsViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // WebView storage and JavaScript are turned on before any URL is loaded, because loading
        // only starts from the collector below.
        withBinding {
            toolbar.setNavigationOnClickListener(ActionClickListener(
                this@TermsActivity,
                25
            ))
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            // The client keeps this activity and calls termsViewModel when a page finishes, so
            // that property must stay reachable from outside the class.
            webView.webViewClient = TermsWebViewClient(this@TermsActivity)
        }

        collectState {
            val url = (this as TermsViewModel.State).url
            // The initial state has a null URL, so nothing loads until the view model has resolved
            // a link.
            if (!url.isNullOrEmpty())
                viewDataBinding.webView.loadUrl(url)
        }
    }

    companion object : ActivityCompanion() {

        fun start(context: Context, type: PolicyLink) {
            createIntent(context)
                .apply {
                    // This key must match the one TermsViewModel reads; with any other key its
                    // state keeps the default null URL.
                    putExtras(bundleOf("TermsType" to type))
                }
                .also(context::startActivity)
        }

        override fun activityClass(): KClass<TermsActivity> = TermsActivity::class
    }
}
