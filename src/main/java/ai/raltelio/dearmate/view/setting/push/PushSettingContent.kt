package ai.raltelio.dearmate.view.setting.push

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PushSettingContent(
    private val state: PushSettingViewModel.UiState,
    private val onToggleA: (Boolean) -> Unit,
    private val onToggleB: (Boolean) -> Unit,
    private val onToggleC: (Boolean) -> Unit,
    private val onToggleD: (Boolean) -> Unit,
    private val onBack: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The `forced` argument is unused. Bit 0 is always set on the stored flags before they are
     * passed on to PushSettingScreen.
     */
    override fun invoke(composer: Composer, forced: Int) {
        PushSettingScreen(
            state,
            onToggleA,
            onToggleB,
            onToggleC,
            onToggleD,
            onBack,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
