/*
 * Base ViewModel that keeps screen state in a StateFlow, mirrors its saveable form into
 * SavedStateHandle under "keyState", and turns errors into one-off events. Coroutine failures
 * reach errorHandler, which switches loading off and calls handleError to emit an ErrorEvent on
 * eventFlow.
 */
package app.ui.base

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import errors.ChatException

abstract class BaseViewModel<STATE : BaseViewModel.ViewState>(
        @JvmField
        val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    interface ViewState {

        fun getSavedState(): Parcelable?
    }

    @JvmField
    val mutableState = MutableStateFlow(lazy {
        savedStateHandle.get<Parcelable>("keyState")
        this.getInitialState()
    }.value)
    
    abstract fun getInitialState(): STATE

    @JvmField
    val state: StateFlow<STATE> = mutableState.asStateFlow()

    /**
     * There is no replay and no buffer, so an event emitted while nothing collects eventFlow is
     * dropped.
     */
    private val events = MutableSharedFlow<ErrorEvent>()

    val eventFlow: SharedFlow<ErrorEvent> = events.asSharedFlow()


    @JvmField
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        onLoadingChanged(false)
        handleError(throwable)
    }

    sealed class ErrorEvent {
        object UnknownError : ErrorEvent()

        data class GenericError(val message: String) : ErrorEvent()

        data class NotFoundError(val message: String) : ErrorEvent()
        
    }

    fun setError(error: ErrorEvent) {
        viewModelScope.launch {
            events.emit(error)
        }
    }

    /**
     * An ErrorInfo with code 404 becomes NotFoundError, code 0 becomes UnknownError and any other
     * code becomes GenericError. A ChatException emits nothing, and any other throwable becomes
     * GenericError. Every throwable is printed.
     */
    fun handleError(throwable: Throwable) {
        when {
            throwable is ErrorInfo -> {
                when(throwable.code) {
                    404 -> setError(ErrorEvent.NotFoundError(throwable.message))
                    0 -> setError(ErrorEvent.UnknownError)
                    else -> setError(ErrorEvent.GenericError(throwable.message))
                }
            }

             throwable is ChatException -> throwable.printStackTrace()
             
             else -> setError(ErrorEvent.GenericError(throwable.message ?: "알 수 없는 에러"))
        }

        throwable.printStackTrace()
    }

    open fun onLoadingChanged(isLoading: Boolean) {

    }

    /**
     * updateAndGet may run block more than once under contention, so block should have no side
     * effects. If block throws, the state stays unchanged and the exception is only printed.
     */
    fun updateState(block: STATE.() -> STATE) {
        try {
            mutableState.updateAndGet { it.block() }.getSavedState()?.run {
                savedStateHandle["keyState"] = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
