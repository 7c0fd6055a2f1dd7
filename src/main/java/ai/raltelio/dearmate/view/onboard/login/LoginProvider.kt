/*
 * States LoginViewModel puts on loginStateFlow after a login, picked by the kind of referral link.
 */
package ai.raltelio.dearmate.view.onboard.login

sealed interface LoginProvider {
    object Idle : LoginProvider
    object Verify : LoginProvider
    class Loading : LoginProvider
    class Failed : LoginProvider
}
