package deeplink

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.content.ContentDetailActivity
import android.content.Context
import android.content.Intent
import branch.BranchReferringParams
import referral.ReferringParamsRules

/**
 * The screen a Branch link names, opened on top of Main: a mate link opens the chat with that mate
 * (once the start has looked up the mate of the link's chatbot id), a content link the content.
 * Null when the link names no screen.
 */
object DeepLinks {
    fun intentFor(context: Context, params: BranchReferringParams?): Intent? {
        params ?: return null
        return when {
            ReferringParamsRules.isChatBotLink(params) -> params.chatBotIdByMarketingChatBotId?.let { mateId ->
                ChatDetailActivity.newIntent(context, mateId, params.avatarId?.toIntOrNull() ?: 0)
            }
            ReferringParamsRules.isContentLink(params) ->
                ContentDetailActivity.createIntent(context).putExtra("contentId", params.contentId)
            else -> null
        }
    }
}
