package app.onboard.register

import ai.raltelio.dearmate.view.onboard.register.ApplyProfileUpdate
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel

/**
 * Reads the social account the user signed in with on the login screen (no new sign-in); does
 * nothing when no extra social type is set or the provider has no latest result.
 */
internal suspend fun RegisterViewModel.getInfoWithLatestToken() {
    extraSocialType?.let { type ->
        socialLoginProvider.refresh(type)?.let {
            updateState(ApplyProfileUpdate(it))
        }
    }
}
