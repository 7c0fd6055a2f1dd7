/*
 * Runs one integration attempt for the model. It shows loading, calls the integrate API with the
 * friend code and phone number, and turns the result into analytics, an error, or a follow-up
 * channel URL request. Loading is cleared after both success and failure, before any follow-up
 * starts.
 */
package ai.raltelio.dearmate.view.integration

import analytics.AnalyticsEvent

import app.error.ErrorInfo
import app.ui.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import kotlinx.coroutines.launch
import org.json.JSONObject

class KakaoIntegrationCoroutine(private val model: MateIntegrationVIewModel) {

    suspend operator fun invoke() {
        val phoneNum = if(model.state.value.phoneNum.isEmpty()) "" else model.state.value.phoneNum
        // getOrThrow inside runCatching sends a failed API result to onFailure, the same way as a
        // thrown exception.
        val result = runCatching {
            model.updateState { copy(isLoading = true) }
            model.api.integrate(model.state.value.friendCode, phoneNum).getOrThrow()
        }.onSuccess {
            // Only a 200 response code records the sync event. A successful call with any other
            // code is handled after loading is cleared.
            if(it.reponseCode == 200) {
                AnalyticsEvents.recordEvent(AnalyticsEvent.SetKakaoSync)
            }
        }.onFailure {
            val errorMessage = mapOf(
                500 to "서버 에러",
                422 to "잘못된 형식",
                404 to "가입되지 않은 이메일입니다.\n회원가입 후 이용해주시기 바랍니다.",
                409 to "이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요."
            )
            // A known status shows its message; any other failure goes to the common handling.
            val message = errorMessage[(it as? ErrorInfo)?.code]
            if (message != null) model.setError(BaseViewModel.ErrorEvent.GenericError(message)) else model.handleError(it)
        }
        model.updateState { copy(isLoading = false) }
        if(result.getOrNull()?.reponseCode == 200) {
            // bot_id is read from the response data as a JSONObject, only on the 200 path.
            val botId = (result.getOrNull()?.data as JSONObject).getInt("bot_id")
            // The channel request runs in its own coroutine on the view model's scope, so invoke
            // returns without waiting, and its exceptions go to errorHandler.
            model.viewModelScope.launch(model.errorHandler) {
                model.requestChannelUrl(botId)
            }
        } else if (result.isSuccess) {
            model.mutableErrors.emit("대충 입력코드가 올바르지 않다는 내용")
        }
    }
}
