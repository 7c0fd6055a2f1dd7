/*
 * Acts as a coroutine exception handler that turns failures in chat work into error events on
 * ChatDetailViewModel. Every exception first clears the loading flag. A ChatException is then
 * routed by its code, an ErrorInfo passes on its own message, and any other exception reports its
 * message, or an empty string if it has none.
 */
package ai.raltelio.dearmate.view.chat

import android.util.Log
import app.error.ErrorInfo
import app.logging.Logger
import app.ui.base.BaseViewModel.ErrorEvent
import androidx.lifecycle.viewModelScope
import errors.ChatException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Sendbird 작업 중 발생한 예외를 에러 이벤트로 전달하고, 연결이 끊긴 경우 재접속합니다.
 */
class SendbirdErrorHandler(
    val model: ChatDetailViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Loading is cleared before any branch runs, so a failed operation does not leave the
        // screen stuck in its loading state.
        model.onLoadingChanged(false)

        if (exception is ChatException) {
            when (exception.code) {
                400201 -> model.setError(ErrorEvent.GenericError("존재하지 않는 채팅방입니다."))
                800101 -> {
                    Logger.log(Log.ERROR, "다시 접속한다")
                    // 재접속을 합니다.
                    model.viewModelScope.launch(model.errorHandler) {
                        model.reconnect()
                    }
                }
                else -> {
                    // Codes not listed above show both the code and the message to the user.
                    model.setError(ErrorEvent.GenericError("채팅 에러(${exception.code}) : ${exception.message}"))
                    Logger.error("sendbirdException")
                }
            }
        } else if (exception is ErrorInfo) {
            Logger.log(Log.ERROR, "DataException")
            model.setError(ErrorEvent.GenericError(exception.message))
        } else {
            exception.printStackTrace()
            Logger.log(Log.ERROR, "정의되지 않은 에러")
            model.setError(ErrorEvent.GenericError(exception.message.orEmpty()))
        }
    }
}
