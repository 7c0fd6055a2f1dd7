/*
 * Reloads guest-book comments: turns loading on, replaces the state's comments with the profile
 * use case's second component, then turns loading off.
 */
package app.profile

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel

/**
 * 프로필 > 방명록 Flow 처리
 * */

class GuestBooksLoader constructor(private val model: MainProfileViewModel) {
    suspend fun load() {
        model.onLoadingChanged(true)
        val (_, books, _) = model.profileUseCase(null)
        model.updateState {
            copy(
                comments = books
            )
        }
        model.onLoadingChanged(false)
    }
}
