/*
 * A composable that passes the settings UI state, the four toggle callbacks and the back callback,
 * unchanged and in order, to PushSettingScreen.
 */
package ai.raltelio.dearmate.view.setting.push

import androidx.compose.runtime.Composable

@Composable
internal fun PushSettingContent(
    state: PushSettingViewModel.UiState,
    onToggleA: (Boolean) -> Unit,
    onToggleB: (Boolean) -> Unit,
    onToggleC: (Boolean) -> Unit,
    onToggleD: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
        PushSettingScreen(
            state,
            onToggleA,
            onToggleB,
            onToggleC,
            onToggleD,
            onBack,
        )
}
