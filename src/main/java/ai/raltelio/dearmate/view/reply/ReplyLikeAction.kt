/*
 * Handles a tap on a comment author. For a family author with a non-null mateCategory, the user
 * profile is loaded in the view model's scope; otherwise a chat room opens with the chatbot
 * ProfileCache finds for menMate.
 */
package ai.raltelio.dearmate.view.reply

import app.util.CoroutineScopes
import data.ProfileCache
import data.openChatRoom
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function3

class ReplyLikeAction(private val activity: ReplyDetailActivity) :
    Function3<Int?, Long?, Boolean, Unit> {
    override fun invoke(
        menMate: Int?, mateCategory: Long?,
        isFamily: Boolean
    ) {
        if (isFamily) {
            if (mateCategory != null) {
                val model = activity.viewModel
                CoroutineScopes.viewModelScope(model).launch {
                    model.getUserProfile(mateCategory)
                }
            }
        } else {
            ProfileCache.findChatBot(null, menMate?:-1)?.let {
                openChatRoom(activity, it)
            }
        }
    }
}
