package ai.raltelio.dearmate.view.terms

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.media.a_2
import androidx.activity.viewModels
import androidx.compose.ui.platform.f2_2
import app.ui.base.BaseViewModel
import app.databinding.TermsBinding
import kotlin.reflect.KClass
import app.listeners.ActionClickListener
import app.model.PolicyLink

internal class TermsActivity : TermsActivityBase() {

    val termsViewModel by viewModels<TermsViewModel>()

    override fun getViewModel(): BaseViewModel<*> = termsViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindEvent<TermsBinding> {
            toolbar.setNavigationOnClickListener(ActionClickListener(
                this@TermsActivity,
                25
            ))
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            // This client reports each finished page back to termsViewModel.
            webView.webViewClient = TermsWebViewClient(this@TermsActivity)
        }

        // The url starts as null and is set only from the TermsType extra. Without that extra,
        // nothing is loaded.
        collectState {
            val url = (this as TermsViewModel.State).url
            if (!url.isNullOrEmpty())
                viewDataBinding<TermsBinding>().webView.loadUrl(url)
        }
    }

    companion object : a_2<TermsActivity>() {

        fun start(context: Context, type: PolicyLink) {
            j(context)
                .apply {
                    // The key must stay "TermsType", the key TermsViewModel reads from its
                    // SavedStateHandle.
                    putExtras(f2_2.p("TermsType" to type))
                }
                .also(context::startActivity)
        }

        override fun i(): KClass<TermsActivity> = TermsActivity::class
    }
}
