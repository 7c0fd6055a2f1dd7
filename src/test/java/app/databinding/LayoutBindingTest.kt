/*
 * Walks a fixed map from layout names to binding class names. For each class present in the build,
 * it inflates the layout on a themed activity and checks the result's type. Lookups go by
 * reflection (Class.forName for the binding, the R.layout field for the id), so the map may name
 * classes that are absent. Each layout's failure, thrown or asserted, is caught and collected
 * instead of ending the test, and one assertion at the end reports them all.
 */
package app.databinding

import ai.raltelio.dearmate.R
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every data-binding layout whose binding class is in the build inflates, through DataBindingUtil
 * and the app's DataBinderMapperImpl, to that class (the layout's root tag, binding_N tags, ids and
 * includes must fit what the class expects). Bindings that still wait in src/pending are skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /** layout -> concrete binding class that DataBinderMapperImpl builds for it. */
    private val bindings = mapOf(
        "activity_block" to "BlockListBinding",
        "activity_chat_detail" to "ChatDetailBinding3",
        "activity_company" to "ToolbarLayoutBinding",
        "activity_content_detail" to "ContentDetailBinding2",
        "activity_edit_profile" to "EditProfileBinding2",
        "activity_event_list" to "EventListBinding",
        "activity_guestbook" to "GuestBookBinding2",
        "activity_inquire" to "InquireBinding4",
        "activity_integration_guide" to "IntegrationGuideBinding",
        "activity_lock" to "LockSettingBindingImpl",
        "activity_login" to "LoginBinding2",
        "activity_login_email" to "LoginEmailBinding2",
        "activity_main" to "MainActivityBinding2",
        "activity_mate_answer" to "DrataVelBinding2",
        "activity_mate_custom_detail" to "MateDetailBinding",
        "activity_mate_detail" to "MateDetailBinding3",
        "activity_mate_integration" to "MateIntegrationBinding",
        "activity_my_reply" to "MyReplyBinding",
        "activity_new_chatbot_profile" to "CoordinatorBinding",
        "activity_notice" to "NoticeBinding2",
        "activity_password" to "PasswordBinding2",
        "activity_password_change" to "ChangePasswordBinding2",
        "activity_policy" to "PrivacyBindingImpl",
        "activity_privacy" to "PrivacySettingBinding2",
        "activity_private" to "PrivateSettingBinding2",
        "activity_profile_detail" to "ProfileDetailBinding2",
        "activity_profile_notice" to "ProfileNoticeBinding2",
        "activity_push" to "PushSettingBinding2",
        "activity_register" to "RegisterBinding2",
        "activity_reply_detail" to "ReplyDetailBinding",
        "activity_saved_content" to "SavedContentBinding",
        "activity_search" to "SearchBarBinding",
        "activity_service_center" to "SettingHeaderBinding",
        "activity_setting" to "ListBinding2",
        "activity_shorts_webview" to "ShortsWebBinding",
        "activity_terms" to "TermsBinding2",
        "activity_today_answer" to "EvnoTroBindingImpl",
        "activity_today_list" to "TodayListBinding4",
        "activity_today_question" to "TodayDetailBinding2",
        "activity_today_request" to "TodayRequestBinding",
        "activity_webview" to "WebviewBinding2",
        "bottom_sheet_avatar_selection_compose" to "ComposeBinding",
        "bottom_sheet_letter" to "CardLayoutBinding",
        "dialog_alert_default" to "DialogButtonsBinding",
        "dialog_chat_room_delete_popup" to "ItemActionBinding",
        "dialog_disclaimer" to "SettingItemBinding",
        "empty" to "SettingItemBinding2",
        "fragment_alert" to "ConfirmDialogBinding",
        "fragment_alert_feedback" to "ChatDetailBinding5",
        "fragment_alert_list" to "ButtonListBinding2",
        "fragment_alert_report" to "ChatDetailBinding7",
        "fragment_auth_dialog" to "ButtonListBinding3",
        "fragment_chat_emoji_menu" to "ChatDetailBinding9",
        "fragment_chat_menu" to "ChatDetailBinding",
        "fragment_guide_dialog" to "TabPagerBinding2",
        "fragment_image_dialog" to "PhotoViewBinding",
        "fragment_inquire_bottom" to "InquireBinding2",
        "fragment_main_chat" to "MainChatFragmentBinding",
        "fragment_main_feed" to "MainFeedBinding2",
        "fragment_main_mate" to "MainMateBinding2",
        "fragment_main_profile" to "MainProfileBinding2",
        "fragment_password_find" to "OnboardPasswordBinding",
        "fragment_password_reset" to "PasswordBinding4",
        "fragment_register_email" to "RegisterBinding4",
        "fragment_register_profile" to "RegisterBinding6",
        "fragment_register_social" to "RegisterBinding8",
        "fragment_search_input" to "SearchBinding",
        "fragment_search_result" to "SearchTabBinding",
        "fragment_search_result_follow" to "SearchResultFollowBinding2",
        "fragment_search_result_mate" to "SearchResultBinding",
        "fragment_search_result_popular" to "SearchResultFragmentBinding",
        "fragment_search_result_question" to "SearchResultQuestionBinding2",
        "fragment_set_rainbowpuppy" to "RainbowPuppySettingBinding2",
        "fragment_set_rainbowpuppy_p1" to "RainbowPuppySettingBinding4",
        "fragment_set_rainbowpuppy_p2" to "RainbowPuppySettingBinding6",
        "fragment_today_date_bottom" to "TodayListBinding2",
        "fragment_video_dialog" to "VideoDialogBinding",
        "item_add_pic_and_3_puppies" to "PhotoPickerBinding",
        "item_add_pic_camera" to "ClickableRowBinding",
        "item_alert_list" to "SingleTextBinding",
        "item_auth" to "TitleBinding2",
        "item_banner_event" to "ImageOnlyBinding",
        "item_banner_event_list" to "ImageItemBinding2",
        "item_block" to "AvatarBinding",
        "item_chat" to "SwipeRevealItemBinding2",
        "item_chat_date" to "TextBinding2",
        "item_chat_emoji" to "SettingItemBinding3",
        "item_chat_emoji_menu" to "StatusTextBinding",
        "item_chat_emoji_popup" to "ItemHeaderBinding",
        "item_chat_quick_reply" to "SingleButtonBinding3",
        "item_chat_rainbowpuppy_setting" to "ChatListItemBinding2",
        "item_chat_receive_birdy_image" to "ImageItemBinding3",
        "item_chat_receive_card" to "PostItemBinding2",
        "item_chat_receive_card_button" to "UserTextBinding",
        "item_chat_receive_image" to "ProfileBinding",
        "item_chat_receive_label_link_buttons" to "ComposeHostBinding",
        "item_chat_receive_letter" to "ProfileBinding2",
        "item_chat_receive_message" to "ChatListItemBinding",
        "item_chat_receive_message_waiting" to "AvatarTextBinding",
        "item_chat_receive_meta" to "ProfileHeaderBinding2",
        "item_chat_receive_n" to "ChatHeaderBinding",
        "item_chat_receive_sys_noti" to "ComposeViewBinding",
        "item_chat_receive_video" to "ProfileItemBinding3",
        "item_chat_send_image" to "ProfileImageBinding",
        "item_chat_send_message" to "MediaControlBinding",
        "item_chat_send_meta" to "ProfileHeaderBinding3",
        "item_chat_send_video" to "MessageCardBinding",
        "item_chip_mate" to "ButtonStateBinding",
        "item_content_comment" to "SwipeItemBinding3",
        "item_content_comment_reply" to "SwipeItemBinding5",
        "item_content_empty" to "EmptyStateBinding",
        "item_content_header" to "TutorialPagerBinding",
        "item_content_image" to "AvatarImageBinding2",
        "item_copy" to "TitleBinding3",
        "item_date_bottom" to "ColoredStatusBinding",
        "item_feed_content" to "ReadMoreBinding",
        "item_feedback_button" to "RadioBindingImpl",
        "item_follower" to "ImageTextBinding3",
        "item_guestbook" to "ChatListItemBinding3",
        "item_guide" to "TitleTextBinding",
        "item_img_puppy" to "ImageButtonBinding",
        "item_inquire_bottom" to "TextColorBinding",
        "item_main_mate" to "ImageTitleBinding",
        "item_main_mate_add" to "ImageItemBinding",
        "item_main_mate_header" to "ImageHolderBinding",
        "item_mate_answer" to "ProfileCardBinding",
        "item_mate_content" to "ChatBotCardBinding",
        "item_mate_menu" to "TitleBinding4",
        "item_my_reply" to "PostItemBinding",
        "item_n_line_acrostic_poem" to "TitleSubtitleBinding",
        "item_notice" to "InfoCardBinding",
        "item_plus_menu_button" to "LabelImageBinding",
        "item_plus_menus" to "RecyclerListBinding",
        "item_profile_comment" to "ProfileFieldsBinding",
        "item_reply_child" to "SwipeMessageItemBinding",
        "item_reply_parent" to "PriceItemBinding",
        "item_saved_content" to "ContentDetailBinding",
        "item_search_content" to "PostDetailBinding2",
        "item_search_keyword" to "SingleButtonBinding",
        "item_search_mate" to "ProfileItemBinding",
        "item_search_question" to "SubtitleBinding",
        "item_today_answer_comment" to "SwipeItemBinding7",
        "item_today_answer_header" to "DetailBinding",
        "item_today_list" to "TextRowBinding",
        "item_today_question_header" to "RichTextBinding",
        "item_today_question_mate" to "ItemDetailBinding2",
        "item_today_question_mine" to "ProfileNameBinding",
        "item_today_question_user" to "ChatBubbleBinding",
        "item_user_follower" to "TitleItemBinding",
        "item_user_profile_comment" to "InfoBinding",
        "item_video_controller" to "VideoControlsBinding",
        "loading" to "LoadingBinding",
        "popup_chat_menu" to "CardRecyclerBinding",
        "popup_item_chat_menu" to "ImageTextItemBinding",
        "popup_item_chat_reply" to "ImageHeaderBinding",
        "toolbar" to "ProfileItemBinding2",
    )

    @Test
    fun layoutsInflateToTheirBindingClasses() {
        // A set-up activity supplies the layout inflater and acts as the lifecycle owner that
        // bindings with LiveData expressions observe through.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied before any inflation, so theme attributes that the layouts
        // refer to resolve against it.
        activity.setTheme(R.style.Theme_Dearmate)
        // Counts only layouts whose binding class exists; skipped entries are not counted.
        var checked = 0
        // mapNotNull keeps a string only for failures. A missing class returns null, and a passing
        // layout ends with exceptionOrNull() as null, so let never runs. For example, "loading" to
        // "LoadingBinding" adds nothing when the class is absent or the inflation succeeds, and
        // "loading: <exception>" otherwise.
        val failures = bindings.mapNotNull { (layout, className) ->
            val type = runCatching { Class.forName("app.databinding.$className") }.getOrNull() ?: return@mapNotNull null
            // Incremented inside the lambda; mapNotNull is inline, so this changes the local
            // directly.
            checked++
            runCatching {
                // The id is read from the static R.layout field of that name. A name with no field
                // throws NoSuchFieldException, which is recorded as that layout's failure.
                val id = R.layout::class.java.getField(layout).getInt(null)
                // Inflated with no parent and not attached, so the root stands alone.
                // DataBindingUtil returns null when the mapper has no binder for the id.
                val binding: ViewDataBinding? = DataBindingUtil.inflate(activity.layoutInflater, id, null, false)
                // isInstance is false for null, so a layout without a binder fails here with
                // "inflates to null". runCatching also catches this AssertionError, turning it
                // into a collected failure.
                assertTrue("inflates to ${binding?.javaClass?.simpleName}, not $className", type.isInstance(binding))
                // The !! cannot throw here, because the assertion above has already rejected null.
                binding!!.lifecycleOwner = activity
                // Runs the binding expressions at once, so an error in them surfaces inside
                // runCatching rather than on a later frame.
                binding.executePendingBindings()
            }.exceptionOrNull()?.let { "$layout: $it" }
        }
        // Guards against a pass with nothing checked, as when no name resolves in the
        // app.databinding package.
        assertTrue("no binding class in the build", checked > 0)
        // The failures, one per line, make up the message, so a single run lists every broken
        // layout.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
