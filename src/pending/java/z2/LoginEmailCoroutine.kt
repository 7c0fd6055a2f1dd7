package z2

import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel
import ai.raltelio.dearmate.view.onboard.login.LoginProvider
import referral.isCreator
import referral.isFriend
import referral.isMate

/**
 * The result of loginUseCase is not checked, and isLoading is cleared before the referral routing.
 */
class LoginEmailCoroutine(private val model: LoginEmailViewModel) { suspend operator fun invoke() { model.updateState { copy(isLoading = true) }; model.loginUseCase(model.state.value.email, model.state.value.pwd); model.updateState { copy(isLoading = false) }
    // A mate referral sets Loading, a friend referral sets Failed, and a creator referral sets
    // Verify. Anything else emits on events4. A null mateId or friendId throws here.
    if (model.referringParams != null) { when { model.referringParams.isMate() -> { model.referringParams.mateId!!; model.loginState.value = LoginProvider.Loading() }; model.referringParams.isFriend() -> { model.referringParams.friendId!!; model.loginState.value = LoginProvider.Failed() }; model.referringParams.isCreator() -> model.loginState.value = LoginProvider.Verify; else -> { model.events4.emit(Unit) } } } else { model.events4.emit(Unit) } } }
