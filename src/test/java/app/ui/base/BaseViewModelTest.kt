/*
 * Creates a bare view model with a minimal state, collects its error events, and pushes four
 * failures through it. One arrives through a crashing coroutine and three through direct
 * handleError calls. After the main looper is drained, the collected events must match the
 * failures one for one and in order.
 */
package app.ui.base

import android.app.Application
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.error.ErrorInfo
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The error path every screen's alert rests on: a failure in a view model's coroutine becomes the
 * event its screen turns into a dialog (404 not found, 0 no connection, other codes and exceptions
 * their message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /**
     * The smallest ViewState the base class accepts; it has nothing to save.
     */
    private class State : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }

    @Test
    fun failuresBecomeTheEventsTheScreensShow() {
        val vm = object : BaseViewModel<State>(SavedStateHandle()) {
            override fun getInitialState() = State()
        }
        val events = mutableListOf<BaseViewModel.ErrorEvent>()
        // The collector is started first, so it is already collecting when the errors arrive.
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }

        // Takes the coroutine path: the thrown ErrorInfo reaches vm.errorHandler, which is
        // installed in this launch's context.
        vm.viewModelScope.launch(vm.errorHandler) { throw ErrorInfo(404, "없는 글입니다.") }
        // Code 0 maps to UnknownError, which carries no message; this one's message is empty.
        vm.handleError(ErrorInfo(0, ""))
        vm.handleError(ErrorInfo(500, "서버에러:500"))
        // An exception that is not an ErrorInfo becomes a GenericError carrying its message.
        vm.handleError(IOException("timeout"))
        // Runs the queued main-thread work, so every event is collected before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                BaseViewModel.ErrorEvent.NotFoundError("없는 글입니다."),
                BaseViewModel.ErrorEvent.UnknownError,
                BaseViewModel.ErrorEvent.GenericError("서버에러:500"),
                BaseViewModel.ErrorEvent.GenericError("timeout"),
            ),
            events,
        )
    }
}
