/*
 * Hosts the shorts screen. It slides up on open and renders ShortsComposable through Compose once
 * state collection starts. On back, it logs a video-stop event, finishes and slides down. The view
 * model comes from the viewModels delegate and is handed to the base class through getViewModel.
 */
package ai.raltelio.dearmate.view.common

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.databinding.WebviewBinding
import app.shorts.ShortsBaseActivity

class ShortsWebViewActivity : ShortsBaseActivity<WebviewBinding, ShortsWebViewModel>() {

    /**
     * The JVM getter is renamed so that it does not clash with the getViewModel override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: ShortsWebViewModel by viewModels()

    override fun getViewModel() = viewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AnalyticsEvents.logVideoStop()
                    finish()
                    // The exit animation is set right after finish, so the closing transition
                    // replaces the default one.
                    overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom)
                }
            })


        collectState {
            setContent {
                ShortsComposable(this@ShortsWebViewActivity)
            }
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass() = ShortsWebViewActivity::class
    }
}
