/*
 * Runs the view model's countdown to a token expiry. Each tick puts the formatted remaining time
 * into state. When it finishes, it clears the timer and reports a timeout error.
 */
package ai.raltelio.dearmate.view.onboard.password

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.logging.Logger
import app.password.tasks.CountdownTimer

internal fun PasswordViewModel.startTimer(tokenExpiry: ZonedDateTime) {
    val end = ZonedDateTime.now()
    // One second is added to cover the part-second; an expiry 179.4 s away gives 180.4 s, whose
    // seconds field is 180.
    val remainingTime = Duration.between(end, tokenExpiry)
        .plusSeconds(1L)

    // Cancelling the previous job first means at most one countdown runs for the view model.
    timerJob?.cancel()
    timerJob = viewModelScope.launch {
        CountdownTimer(
            endTime = remainingTime.seconds,
            onTickCallback = { secs: Int ->
                updateState(UpdateRemainingTime(secs))
            },
            onFinishCallback = {
                Logger.debug("stopTimer")
                timerJob?.cancel()

                updateState(ClearTimerState)
                setError(
                    BaseViewModel.ErrorEvent.GenericError(
                        message = "입력 시간을 초과하였습니다.\n" +
                                "인증 번호를 새로 요청하세요."
                    )
                )
            }
        ).start(this)
    }
}
