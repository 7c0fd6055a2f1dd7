/*
 * Holds the integration form state, which has a loading flag, friend code, phone number and
 * send-enabled flag, and mirrors all of it into a Parcelable for saved state. requestChannelUrl
 * looks up a channel URL for a bot using the current friend code and emits the URL paired with the
 * botId on events2. The activity reacts by opening the chat. Errors travel separately as strings
 * on errors.
 */
package ai.raltelio.dearmate.view.integration

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import app.usecase3.IntegrateChatbotDataUseCase
import androidx.lifecycle.viewModelScope
import chat.GetChannelUrlUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

class MateIntegrationVIewModel(
    stateHandle: SavedStateHandle,
    private val getChannelUrlUseCase: GetChannelUrlUseCase,
    val api: IntegrateChatbotDataUseCase
) : BaseViewModel<MateIntegrationVIewModel.State>(stateHandle){

    /**
     * The pair is (channel URL, botId). The activity reads only the second value.
     */
    private val mutableEvents = MutableSharedFlow<Pair<Any, Int>>()
    val events2 = mutableEvents.asSharedFlow()

    /**
     * This flow is public and mutable, so code outside the class can emit on it. The activity
     * shows one dialog for each emission.
     */
    val mutableErrors = MutableSharedFlow<String>()
    val errors = mutableErrors.asSharedFlow()


    override fun getInitialState(): State {
        return State()
    }

    data class State(
        val isLoading: Boolean = false,
        @JvmField
        val friendCode: String = "",
        val phoneNum: String = "",
        val isSendEnable: Boolean = false
    ) : ViewState {

        /**
         * All four fields are copied, so the saved form fully mirrors the current state.
         */
        override fun getSavedState(): Parcelable = SavedState(
                isLoading = isLoading,
                friendCode = friendCode,
                phoneNum = phoneNum,
                isSendEnable = isSendEnable
            )

        /**
         * The defaults in SavedState only take effect when an argument is left out. getSavedState
         * always passes all four.
         */
        @Parcelize
        data class SavedState(
            val isLoading: Boolean = true,
            val friendCode: String = "",
            val phoneNum: String = "",
            val isSendEnable: Boolean = false
        ) : Parcelable
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // copy keeps friendCode, phoneNum and isSendEnable, and changes only isLoading.
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Opens (or has the backend create) the chat channel with the integrated chatbot; the screen
     * then starts the chat with that chatbot.
     */
    suspend fun requestChannelUrl(botId: Int) {
        // The friend code is read from state at call time, so edits made after the call starts are
        // not included.
        val channelUrl = getChannelUrlUseCase(botId, 0, state.value.friendCode)
        // The flow has no buffer or replay. emit suspends until every current subscriber has taken
        // the value, and if there are none the value is simply dropped.
        mutableEvents.emit(channelUrl to botId)
    }
}
