package ai.raltelio.dearmate.view.integration

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import app.usecase3.IntegrateChatbotDataUseCase
import chat.interactor.ChatRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

class MateIntegrationVIewModel(
    stateHandle: SavedStateHandle,
    private val repository: ChatRepository?,
    private val api: IntegrateChatbotDataUseCase?
) : BaseViewModel<MateIntegrationVIewModel.State>(stateHandle){

    /**
     * The activity uses only the Int half of the pair. With no replay, an event emitted before
     * collection starts is lost.
     */
    private val mutableEvents = MutableSharedFlow<Pair<Any, Int>>()
    val events2 = mutableEvents.asSharedFlow()

    private val mutableErrors = MutableSharedFlow<String>()
    val errors = mutableErrors.asSharedFlow()


    override fun getInitialState(): ViewState {
        return State()
    }

    data class State(
        val isLoading: Boolean = false,
        val friendCode: String = "",
        val phoneNum: String = "",
        val isSendEnable: Boolean = false
    ) : ViewState {

        /**
         * The snapshot is built fresh on every read and mirrors all four fields.
         */
        override val savedState: Parcelable
            get() = SavedState(
                isLoading = isLoading,
                friendCode = friendCode,
                phoneNum = phoneNum,
                isSendEnable = isSendEnable
            )

        @Parcelize
        data class SavedState(
            val isLoading: Boolean = true,
            val friendCode: String = "",
            val phoneNum: String = "",
            val isSendEnable: Boolean = false
        ) : Parcelable
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        try {
            var updatedState: State
            // Read, copy and compareAndSet retry until no other writer changed the state in
            // between, so concurrent updates to other fields survive.
            do {
                val currentState = mutableState.value
                // The cast throws if the state is not State. The catch below only prints it,
                // leaving the state unchanged.
                updatedState = (currentState as State).copy(isLoading = isLoading)
            } while (!mutableState.compareAndSet(currentState, updatedState))
            // 저장된 상태가 있으면 SavedStateHandle에 저장
            updatedState.savedState?.let {
                // Readers must use this same key.
                savedStateHandle["keyState"] = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
