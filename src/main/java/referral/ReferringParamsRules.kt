package referral

import branch.BranchReferringParams

/**
 * What a Branch link that brought the user in points at; the sign-in screens use it to open that
 * target once the user is signed in. A link may carry several ids; the first rule that matches,
 * in the order below, wins.
 */
object ReferringParamsRules {
    /** A link to a mate (chatbot). */
    fun isChatBotLink(params: BranchReferringParams): Boolean = params.marketingChatBotId != null

    /** A link to a content of the feed. */
    fun isContentLink(params: BranchReferringParams): Boolean = params.contentId != null

    /** A link that names a page of the app. */
    fun isVerifyLink(params: BranchReferringParams): Boolean = !params.pageNameValue.isNullOrEmpty()
}
