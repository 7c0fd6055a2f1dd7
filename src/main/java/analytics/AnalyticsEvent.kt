/*
 * Defines a closed set of analytics events, each a singleton object whose superclass constructor
 * fixes the one name string it carries. Because the class is sealed, a when over AnalyticsEvent
 * can cover every case without an else branch, and code can hand over these objects in place of
 * raw strings. The strings mix spaces and underscores and are stored exactly as written, so any
 * lookup or comparison by name must match them character for character.
 */
package analytics

/**
 * name is a read-only property set once per object through this constructor; since two objects may
 * pass the same string, as the last four below do, name alone does not identify which object was
 * used.
 */
sealed class AnalyticsEvent (val name: String){

    /**
     * Login and LoginView further down are distinct events with different names, login and
     * login_view.
     */
    object Login : AnalyticsEvent("login")

    object BannerAllView : AnalyticsEvent("banner all_view")

    object BannerBtn : AnalyticsEvent("banner btn")

    object BookmarkedView : AnalyticsEvent("bookmarked_view")

    object BookmarkedMateProfile : AnalyticsEvent("bookmarked_mate profile")

    object Chat : AnalyticsEvent("chat")

    object ChatClick : AnalyticsEvent("chat_click")

    object ChatFeedback : AnalyticsEvent("chat_feedback")

    object ChatHate : AnalyticsEvent("chat_hate")

    object ChatLike : AnalyticsEvent("chat_like")

    object ChatListView : AnalyticsEvent("chat list_view")

    object ChatMenu : AnalyticsEvent("chat_menu")

    object ChatReply : AnalyticsEvent("chat_reply")

    object ChatReport : AnalyticsEvent("chat_report")

    object ChatRetry : AnalyticsEvent("chat_retry")

    /**
     * This name has no underscore, unlike chat room_delete and chat room_pin below, so it must be
     * copied exactly when matching by name.
     */
    object ChatRoomStart : AnalyticsEvent("chat room start")

    object ChatRoomDelete : AnalyticsEvent("chat room_delete")

    object ChatRoomPin : AnalyticsEvent("chat room_pin")

    object ChatShare : AnalyticsEvent("chat_share")

    object CommentDelete : AnalyticsEvent("comment_delete")

    object CommentDetailView : AnalyticsEvent("comment detail_view")

    object CommentHate : AnalyticsEvent("comment_hate")

    object CommentLike : AnalyticsEvent("comment_like")

    object CommentWrite : AnalyticsEvent("comment_write")

    object ContentBookmark : AnalyticsEvent("content_bookmark")

    object ContentDetailBookmark : AnalyticsEvent("content detail_bookmark")

    object ContentDetailLike : AnalyticsEvent("content detail_like")

    object ContentDetailMateProfile : AnalyticsEvent("content detail_mate profile")

    object ContentDetailView : AnalyticsEvent("content detail_view")

    object ContentLike : AnalyticsEvent("content_like")

    object ContentMateProfile : AnalyticsEvent("content_mate profile")

    object MainView : AnalyticsEvent("main_view")

    object MateListCategoryBtn : AnalyticsEvent("mate list_category btn")

    object MateListMateProfile : AnalyticsEvent("mate list_mate profile")

    object MateListMoreBtn : AnalyticsEvent("mate list_more btn")

    object MateListView : AnalyticsEvent("mate list_view")

    object MateListViewDetail : AnalyticsEvent("mate list_view detail")

    object MateProfileContentBookmark : AnalyticsEvent("mate profile content_bookmark")

    object MateProfileContentComment : AnalyticsEvent("mate profile content_comment")

    object MateProfileContentLike : AnalyticsEvent("mate profile content_like")

    object MateProfileDescriptionMoreBtn : AnalyticsEvent("mate profile_description more btn")

    object MateProfileFollow : AnalyticsEvent("mate profile_follow")

    object MateProfileAllTodayq : AnalyticsEvent("mate profile_all todayq")

    object MateProfileView : AnalyticsEvent("mate profile_view")

    object MyProfileChange : AnalyticsEvent("my profile_change")

    object MyProfileGuestAllBtn : AnalyticsEvent("my profile_guest all btn")

    object MyProfileGuestNotice : AnalyticsEvent("my profile_guest notice")

    object MyProfileMateProfile : AnalyticsEvent("my profile_mate profile")

    object MyProfileView : AnalyticsEvent("my profile_view")

    object OtherProfileGuestAllBtn : AnalyticsEvent("other profile_guest all btn")

    object OtherProfileGuestWrite : AnalyticsEvent("other profile_guest write")

    object OtherProfileMateProfile : AnalyticsEvent("other profile_mate_profile")

    object OtherProfileReport : AnalyticsEvent("other profile_report")

    object OtherProfileView : AnalyticsEvent("other profile_view")

    object ProfileGuestHate : AnalyticsEvent("profile_guest hate")

    object ProfileGuestLike : AnalyticsEvent("profile_guest like")

    /**
     * profile setup_start and profile setup_complete share one prefix and differ only in the word
     * after the underscore.
     */
    object ProfileSetupStart : AnalyticsEvent("profile setup_start")

    object ProfileSetupComplete : AnalyticsEvent("profile setup_complete")

    object RainbowpuppyEmojiSetStart : AnalyticsEvent("rainbowpuppy emoji set _start")

    object RainbowpuppyEmojiSetComplete : AnalyticsEvent("rainbowpuppy emoji set_complete")

    object RainbowpuppyInfoSetStart : AnalyticsEvent("rainbowpuppy info set_start")

    object RainbowpuppyInfoSetComplete : AnalyticsEvent("rainbowpuppy info set_complete")

    object SearchMateProfile : AnalyticsEvent("search_mate profile")

    object SetInquiryStart : AnalyticsEvent("set_inquiry start")

    object SetMyCommentClick : AnalyticsEvent("set_my comment click")

    object SetMyCommentView : AnalyticsEvent("set_my comment view")

    object SetServiceIntroduce : AnalyticsEvent("set_service introduce")

    /**
     * Start, complete and cancel share the set_unblock prefix and differ only in the word after
     * the space.
     */
    object SetUnblockStart : AnalyticsEvent("set_unblock start")

    object SetUnblockComplete : AnalyticsEvent("set_unblock complete")

    object SetUnblockCancel : AnalyticsEvent("set_unblock cancel")

    /**
     * SetBlockedUserView shares its name string with BlockedUserView at the end of the class.
     */
    object SetBlockedUserView : AnalyticsEvent("set_blocked user view")

    object SetKakaoSync : AnalyticsEvent("set_kakao sync")

    object SetScreenLock : AnalyticsEvent("set_screen lock")

    object Logout : AnalyticsEvent("logout")

    /**
     * These three names share the account delete_ prefix and differ only in the suffix after the
     * underscore.
     */
    object AccountDeleteStart : AnalyticsEvent("account delete_start")

    object AccountDeleteComplete : AnalyticsEvent("account delete_complete")

    object AccountDeleteCancel : AnalyticsEvent("account delete_cancel")

    object LoginView : AnalyticsEvent("login_view")

    object CreateAccountComplete : AnalyticsEvent("create account_complete")

    object CharacterSelectStart : AnalyticsEvent("character select start")

    object CharacterSelectComplete : AnalyticsEvent("character select complete")

    /**
     * VideoPlay and VideoStop are separate objects, and nothing in this class links them as a
     * pair.
     */
    object VideoPlay : AnalyticsEvent("video_play")

    object VideoStop : AnalyticsEvent("video_stop")


    /**
     * BlockedUserView carries the same name string as SetBlockedUserView, so anything reading only
     * name sees one event for both, while a when on the object still tells them apart.
     */
    object BlockedUserView : AnalyticsEvent("set_blocked user view")

    /**
     * UnblockStart, UnblockComplete and UnblockCancel each repeat the name of the matching
     * SetUnblock object above, with the same effect on name-based handling.
     */
    object UnblockStart : AnalyticsEvent("set_unblock start")

    object UnblockComplete : AnalyticsEvent("set_unblock complete")

    object UnblockCancel : AnalyticsEvent("set_unblock cancel")
}
