/*
 * A Compose screen hosting an Android WebView that fills the box, with an optional full-width
 * button pinned to the bottom. AndroidView's factory creates the WebView once. Because no update
 * block is given, later changes to url or title neither reload nor relabel it.
 */
package app.shorts

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A mate's short video page in a web view, with the button that leaves it for the chat with that
 * mate ([onChatClick]); [title] names the mate for accessibility.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewComposable(url: String?, title: String?, buttonText: String, onChatClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    contentDescription = title
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to an external browser.
                    webViewClient = WebViewClient()
                    // A null or empty url leaves the page blank.
                    if (!url.isNullOrEmpty()) loadUrl(url)
                }
            },
        )
        // An empty buttonText hides the button entirely, so onChatClick can never fire.
        if (buttonText.isNotEmpty()) {
            Button(
                onClick = onChatClick,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
            ) {
                Text(text = buttonText)
            }
        }
    }
}
