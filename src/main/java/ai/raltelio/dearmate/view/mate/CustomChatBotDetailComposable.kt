/*
 * Renders EmotionSymbolsList, fed by the emotionSymbolsFlow of the activity's view model; it keeps
 * no state itself.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.compose.EmotionSymbolsList
import androidx.compose.runtime.Composable

@Composable
fun CustomChatBotDetailComposable(activity: CustomChatBotDetailActivity) {
    EmotionSymbolsList(
        emotionSymbolsFlow = activity.viewModel.emotionSymbolsFlow,
    )
}
