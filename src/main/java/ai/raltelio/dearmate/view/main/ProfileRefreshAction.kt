/*
 * Reruns ProfileImageLoader for the activity's view model, reusing the stored animation file if it
 * already exists.
 */
package ai.raltelio.dearmate.view.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileRefreshAction(private val activity: NewChatBotProfileActivity) :
    Function0<Unit> {
    override fun invoke() {
        with(activity.viewModel) {
            ProfileImageLoader(this).run()
        }
    }
}
