/*
 * Zero-argument callback that, when run, unblocks userId by launching the view model's unblockUser
 * call in its scope with its error handler.
 */
package ai.raltelio.dearmate.view.content

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BlockUserAction(
    private val activity: ContentDetailActivity,
    private val userId: Long
) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler) {
            model.unblockUser(userId)
        }
    }
}
