/*
 * Holds the push settings screen state and runs the switch updates. At construction it loads the
 * user's current settings through the use case and stores them in the state, toggling the loading
 * flag around the fetch. Every state change goes through updateState with a copy of the immutable
 * UiState. Each toggle method starts its coroutine object in viewModelScope under errorHandler.
 */
package ai.raltelio.dearmate.view.setting.push

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.base.BaseViewModel
import app.model.NotificationData
import app.setting.ui.AgreeSwitchUiModel
import app.setting.ui.ToggleActivityCoroutine
import app.setting.ui.ToggleAnnouncementCoroutine
import app.setting.ui.ToggleDmCoroutine
import app.setting.ui.ToggleMarketingCoroutine
import app.setting.ui.NotificationSwitchUiModel
import app.setting.ui.SwitchUiModel
import app.domain.user.UpdateNotificationUseCase

class PushSettingViewModel(
    stateHandle: SavedStateHandle,
    val pushSettingsUseCase: UpdateNotificationUseCase
) : BaseViewModel<PushSettingViewModel.UiState>(stateHandle) {

    /**
     * Until the load finishes, all four notification flags default to false and isLoading is
     * false. Each switch model is built with fixed resource IDs.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val notificationV2Data: NotificationData = NotificationData(false, false, false, false),
        val dmUiModel: SwitchUiModel = NotificationSwitchUiModel(2131886380, 2131886377),
        val activityUiModel: SwitchUiModel = NotificationSwitchUiModel(2131886378, 2131886375),
        val announcementUiModel: SwitchUiModel = NotificationSwitchUiModel(2131886379, 2131886376),
        val marketingUiModel: SwitchUiModel = AgreeSwitchUiModel()
    ) : BaseViewModel.ViewState {
        // This screen keeps nothing in the saved state handle
        override fun getSavedState(): Parcelable? = null
    }

    init {
        // If getUserPushSetting throws, the exception reaches errorHandler and the remaining steps
        // are skipped, including the state update and the onLoadingChanged(false) call.
        viewModelScope.launch(errorHandler) {
            onLoadingChanged(true)
            val notificationData = pushSettingsUseCase.getUserPushSetting()
            updateState {
                copy(notificationV2Data = notificationData)
            }
            onLoadingChanged(false)
        }
    }

    override fun getInitialState() = UiState()

    /**
     * Only isLoading changes here; every other field is carried over by copy.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * The toggle methods return the launched Job, so a caller can wait for it or cancel it.
     */
    fun toggleDm() = viewModelScope.launch(errorHandler) { ToggleDmCoroutine(this@PushSettingViewModel).run() }

    fun toggleActivity() = viewModelScope.launch(errorHandler) { ToggleActivityCoroutine(this@PushSettingViewModel).run() }

    fun toggleAnnouncement() = viewModelScope.launch(errorHandler) { ToggleAnnouncementCoroutine(this@PushSettingViewModel).run() }

    fun toggleMarketing() = viewModelScope.launch(errorHandler) { ToggleMarketingCoroutine(this@PushSettingViewModel).run() }

}
