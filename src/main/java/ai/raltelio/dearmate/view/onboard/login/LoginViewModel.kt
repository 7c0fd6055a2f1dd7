/*
 * Drives the login screen by running a social login, turning the result into one-off events for
 * the screen and, on success, routing by referral link. Errors split three ways: 404 asks for
 * sign-up, 409 reports an existing account, and anything but a user cancel becomes a generic
 * error. After a successful login the user data is initialised, then either a loginStateFlow state
 * or a completion event is sent. Loading is raised before the login and cleared on both the
 * failure and the success path.
 */
package ai.raltelio.dearmate.view.onboard.login

import android.os.Bundle
import android.os.Parcelable
import app.onboard.guide.GuideDialogFragment
import login.setFirstLaunchCoroutine
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboard.SocialLoginUseCase
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ErrorEvent
import app.ui.base.BaseViewModel.ViewState
import branch.BranchReferringParams
import com.kakao.sdk.common.model.ClientError
import app.error.ErrorInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.model.LoginType
import referral.ReferringParamsRules
import settings.GetFirstLaunchUseCase
import settings.SetFirstLaunchUseCase
import app.domain.user.FetchUserUseCase
import data.UserDataManager

class LoginViewModel(
    stateHandle: SavedStateHandle,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val fetchUserUseCase: FetchUserUseCase,
    internal val setFirstLaunchUseCase: SetFirstLaunchUseCase,
    getFirstLaunchUseCase: GetFirstLaunchUseCase
) : BaseViewModel<LoginViewModel.State>(stateHandle) {

    data class State(
        val isLoading: Boolean = false
    ) : ViewState {
        override fun getSavedState(): Parcelable = SavedState(isLoading)

        @Parcelize
        data class SavedState(val isLoading: Boolean) : Parcelable
    }

    /**
     * Null when the saved state has no such entry, and a null value makes a successful login send
     * a plain completion event.
     */
    val referringParams: BranchReferringParams? = stateHandle["REFERRING_PARAMS"]

    // 처음 실행한 경우에만 가이드를 보여준다.
    val showGuide: SharedFlow<Unit> = flow<Unit> {
        // Only the first value of isFirstLaunch is read, and then the flow completes. Lazily
        // starts it at the first subscriber and never restarts it, and with no replay a later
        // subscriber misses the event.
        if (getFirstLaunchUseCase.isFirstLaunch().first()) {
            emit(Unit)
        }
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * These have no replay and no buffer, so an event emitted while nobody collects is dropped.
     */
    private val _signUpRequestFlow = MutableSharedFlow<LoginType>()
    val signUpRequestFlow: SharedFlow<LoginType> = _signUpRequestFlow.asSharedFlow()
    private val _loginCompletionFlow = MutableSharedFlow<Unit>()
    val loginCompletionFlow: SharedFlow<Unit> = _loginCompletionFlow.asSharedFlow()
    private val _alreadyRegisteredFlow = MutableSharedFlow<Unit>()
    val alreadyRegisteredFlow: SharedFlow<Unit> = _alreadyRegisteredFlow.asSharedFlow()

    /**
     * As a state flow, it gives new collectors the current value first (Idle at start) and skips a
     * value equal to the current one, so a repeated Verify is not sent twice while each new
     * Loading or Failed instance is.
     */
    private val _loginStateFlow = MutableStateFlow<LoginProvider>(LoginProvider.Idle)
    val loginStateFlow: SharedFlow<LoginProvider> = _loginStateFlow.asSharedFlow()

    override fun getInitialState() = State()

    /**
     * updateState catches its exceptions, so a failure to save state never stops the login
     * coroutine.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * The guide dialog's result: once it was seen, it is not shown at the next start.
     */
    fun onGuideResult(result: Bundle) {
        // getBoolean returns false for a missing key, so a bundle without the flag does nothing.
        if (result.getBoolean(GuideDialogFragment.resultOk)) {
            viewModelScope.launch(errorHandler) { setFirstLaunchCoroutine() }
        }
    }

    fun login(loginType: LoginType) {
        viewModelScope.launch {
            onLoadingChanged(isLoading = true)

            val result = runCatching {
                socialLoginUseCase(loginType)
            }.onFailure { e ->
                when {
                    // 회원가입 요청
                    e is ErrorInfo && e.code == 404 -> {
                        _signUpRequestFlow.emit(loginType)
                    }
                    // 이미 가입된 계정
                    e is ErrorInfo && e.code == 409 -> {
                        _alreadyRegisteredFlow.emit(Unit)
                    }
                    // 사용자가 로그인을 취소했을 때는 별도의 에러 메시지를 표시하지 않는다.
                    !e.isUserCancelled() -> {
                        setError(ErrorEvent.GenericError(e.message ?: ""))
                    }
                }
            }

            // Stops here on any failure, so user data and referral routing run only after a
            // successful login.
            if (result.isFailure) {
                onLoadingChanged(isLoading = false)
                return@launch
            }

            // 로그인 완료시 처리
            UserDataManager.init(fetchUserUseCase)

            // Rules are tried in order, so params matching several take the first branch; for
            // example, a verify link sends Verify and no completion event.
            referringParams?.let { params ->
                when {
                    ReferringParamsRules.isChatBotLink(params) -> {
                        // The !! throws when the chatbot id is null, before any state is sent.
                        params.marketingChatBotId!!
                        _loginStateFlow.emit(LoginProvider.Loading())
                    }

                    ReferringParamsRules.isContentLink(params) -> {
                        params.contentId!!
                        _loginStateFlow.emit(LoginProvider.Failed())
                    }

                    ReferringParamsRules.isVerifyLink(params) -> {
                        _loginStateFlow.emit(LoginProvider.Verify)
                    }

                    else -> {
                        _loginCompletionFlow.emit(Unit)
                    }
                }
            } ?: run {
                _loginCompletionFlow.emit(Unit)
            }

            onLoadingChanged(isLoading = false)
        }
    }

    /**
     * True for the Kakao SDK's cancel error text or for an ErrorInfo whose message is user_cancel.
     */
    private fun Throwable.isUserCancelled(): Boolean =
        (this is ClientError && msg == "user cancelled.") ||
            (this is ErrorInfo && message == "user_cancel")
}
