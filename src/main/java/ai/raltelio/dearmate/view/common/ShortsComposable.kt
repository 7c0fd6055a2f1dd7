/*
 * Shows the shorts screen: WebViewComposable gets the view model's url, chatBotName and btnText,
 * and a ShortsExitHandler as its exit callback.
 */
package ai.raltelio.dearmate.view.common

import androidx.compose.runtime.Composable
import app.shorts.WebViewComposable

@Composable
fun ShortsComposable(
    activity: ShortsWebViewActivity
) {
        val viewModel = activity.viewModel

        WebViewComposable(
            viewModel.url,
            viewModel.chatBotName,
            viewModel.btnText,
            ShortsExitHandler(activity)
        )
}
