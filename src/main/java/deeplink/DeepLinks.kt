/*
 * Maps referring parameters to at most one intent. The when checks run in order: no params, then a
 * chat bot link, then a content link. The first match wins, so a link that satisfies both rules
 * opens the mate profile.
 */
package deeplink

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import branch.BranchReferringParams
import referral.ReferringParamsRules

/**
 * The screen a Branch link points at, opened over the main screen once the user is signed in:
 * a mate link opens the mate's profile, a content link the content. Null when there is no link or
 * it names nothing that has a screen of its own (the main screen is enough then).
 */
object DeepLinks {
    fun intentFor(context: Context, params: BranchReferringParams?): Intent? = when {
        // With no params there is no deep link, and the caller stays on the main screen.
        params == null -> null
        // The start resolved the chatbot id of the link to the mate's id when it could.
        ReferringParamsRules.isChatBotLink(params) ->
            NewChatBotProfileActivity.launcher.createIntent(context).putExtras(
                bundleOf(NewChatBotProfileViewModel.EXTRA_ID to (params.chatBotIdByMarketingChatBotId ?: params.marketingChatBotId!!))
            )
        // Reached only when the chat bot rule failed. The content id goes in under the "contentId"
        // extra, and the !! throws if the rule passed without a content id. For the chat bot
        // branch, the extra prefers the resolved id: resolved 12 and marketing 7 give 12, while a
        // null resolved id gives 7.
        ReferringParamsRules.isContentLink(params) ->
            ContentDetailActivity.createIntent(context).putExtras(bundleOf("contentId" to params.contentId!!))
        else -> null
    }
}
