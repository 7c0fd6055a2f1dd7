package app.onboard.register

import ai.raltelio.dearmate.view.onboard.register.ApplyProfileUpdate
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel

/**
 * Does nothing when no extra social type is set or the provider returns null.
 */
internal suspend fun RegisterViewModel.getInfoWithLatestToken() {
    extraSocialType?.let { type ->
        socialLoginProvider.load(type)?.let {
            updateState(ApplyProfileUpdate(it))
        }
    }
}
