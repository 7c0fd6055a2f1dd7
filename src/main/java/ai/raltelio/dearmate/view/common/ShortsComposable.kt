package ai.raltelio.dearmate.view.common

import androidx.compose.runtime.Composable
import app.shorts.WebViewComposable

class ShortsComposable(
    private val activity: ShortsWebViewActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel = activity.viewModel

        WebViewComposable(
            viewModel.pageUrl,
            viewModel.pageTitle,
            viewModel.pageState,
            ShortsExitHandler(activity)
        )
    }
}
