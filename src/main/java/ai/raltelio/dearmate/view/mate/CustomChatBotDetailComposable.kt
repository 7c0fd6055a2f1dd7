package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.compose.EmotionSymbolsList
import androidx.compose.runtime.Composable

class CustomChatBotDetailComposable(
    private val activity: CustomChatBotDetailActivity
) : @Composable () -> Unit {

    /**
     * Shows the emotion symbols of the activity's view model as a list each time this runs.
     */
    @Composable
    override fun invoke() {
        EmotionSymbolsList(
            items = activity.viewModel().emotionSymbols,
        )
    }
}
