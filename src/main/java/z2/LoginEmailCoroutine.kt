package z2

import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel
import ai.raltelio.dearmate.view.onboard.login.LoginProvider
import referral.ReferringParamsRules

/**
 * The result of loginUseCase is not checked, and isLoading is cleared before the referral routing.
 */
class LoginEmailCoroutine(private val model: LoginEmailViewModel) { suspend operator fun invoke() { model.updateState { copy(isLoading = true) }; model.loginUseCase(model.state.value.email, model.state.value.pwd); model.updateState { copy(isLoading = false) }
    // A mate link sets Loading, a content link sets Failed, and a page link sets Verify. Anything
    // else emits on loginEvents. A null chatbot or content id throws here.
    val params = model.referringParams
    if (params != null) { when { ReferringParamsRules.isChatBotLink(params) -> { params.marketingChatBotId!!; model.loginState.value = LoginProvider.Loading() }; ReferringParamsRules.isContentLink(params) -> { params.contentId!!; model.loginState.value = LoginProvider.Failed() }; ReferringParamsRules.isVerifyLink(params) -> model.loginState.value = LoginProvider.Verify; else -> { model.loginEvents.emit(Unit) } } } else { model.loginEvents.emit(Unit) } } }
