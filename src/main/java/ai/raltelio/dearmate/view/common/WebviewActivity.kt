/*
 * Hosts a full-screen web page. launch stores title and url extras that the view model reads from
 * its saved state. onCreate sets up the WebView, its client and its download listener, and a state
 * collector loads the url once it is non-empty. A download-complete receiver is registered in
 * onResume and removed in onPause, and it shows a toast for finished or failed downloads.
 */
package ai.raltelio.dearmate.view.common

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.databinding.WebviewBinding
import app.listeners.ViewClickListener
import app.shorts.WebviewBaseActivity
import app.shorts.WebviewDownloadListener
import kotlin.reflect.KClass

class WebviewActivity : WebviewBaseActivity<WebviewBinding, WebviewViewModel>() {
    companion object : ActivityCompanion() {
        /**
         * The "title" and "url" keys must match what UrlStateInitializer reads; a null or empty
         * url leaves the page unloaded.
         */
        fun launch(context: Context, title: String, url: String?) {
            val intent = createIntent(context)
            intent.putExtras(bundleOf("title" to title, "url" to url))
            context.startActivity(intent)
        }

        /**
         * Starts the intent; if no app handles it, opens this app's Play Store page instead, but
         * only when something can show that page, otherwise nothing happens.
         */
        fun startIntentOrStore(activity: WebviewActivity, intent: Intent) {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val goToMarket = Intent(Intent.ACTION_VIEW)

                goToMarket.data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")

                if (goToMarket.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(goToMarket)
                }
            }
        }

        override fun activityClass(): KClass<WebviewActivity> {
            return WebviewActivity::class
        }
    }

    /**
     * Renames the JVM getter so the property does not clash with the overriding getViewModel()
     * method, which would otherwise compile to the same signature.
     */
    @get:JvmName("viewModelRef")
    val viewModel: WebviewViewModel by viewModels()

    override fun getViewModel() = viewModel

    /**
     * Lets the collector load the url only on the first non-empty state, so later updates such as
     * loading changes do not reload the page.
     */
    private var urlLoaded = false

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val dmQuery = DownloadManager.Query().apply {
                setFilterById(downloadId)
            }

            val downloadCursor = downloadManager.query(dmQuery)

            // Only the first matching row is read; statuses other than successful or failed, such
            // as still running, show nothing.
            if (downloadCursor.moveToFirst()) {

            when (downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Toast.makeText(
                        this@WebviewActivity,
                        this@WebviewActivity.getString(R.string.desc_completed_image_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                DownloadManager.STATUS_FAILED -> {
                    Toast.makeText(
                        this@WebviewActivity,
                        this@WebviewActivity.getString(R.string.desc_failed_image_download),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            }

            downloadCursor.close()
        }
    }

    /**
     * Assigned in onCreate, before onResume can register the receiver that queries it.
     */
    lateinit var downloadManager: DownloadManager

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        // Back always finishes the activity without consulting WebView history, using the same
        // transition as the shorts exit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom)
            }
        })

        withBinding {
            toolbar.setNavigationOnClickListener(ViewClickListener(this@WebviewActivity, 3))

            webview.settings.allowContentAccess = true
            webview.settings.domStorageEnabled = true
            webview.settings.javaScriptEnabled = true

            webview.webViewClient = WebviewClient(this@WebviewActivity)

            webview.setDownloadListener(WebviewDownloadListener(this@WebviewActivity))
        }

        // Each emitted state is cast to this screen's State; the url is loaded at most once per
        // activity instance.
        collectState {
            this as WebviewViewModel.State
            if (!urlLoaded && !url.isNullOrEmpty()) {
                binding.webview.loadUrl(url)

                urlLoaded = true
            }
        }
    }

    /**
     * Pairs with the registration in onResume, so the receiver is active only while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(downloadReceiver)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }
}

/** The layout's web view, under the name this screen reads it. */
private val WebviewBinding.webview: android.webkit.WebView get() = webView
