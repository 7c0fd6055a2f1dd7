/*
 * Maps Android layout resource ids to binding objects that wrap already inflated views, for the
 * AndroidX data binding runtime. A static table turns each of 156 known R.layout ids into an
 * internal number from 1 to 156. getDataBinder for a single root view reads that number, checks
 * the view's tag against the expected "layout/<name>_0" string and constructs the matching binding
 * class. Numbers above 100 are passed to two static helper methods. Two nested lookup classes,
 * built on first use by reflection over R.layout and BR, map a root tag back to a layout id and a
 * binding-variable id back to its field name. An unknown layout gives null or 0, while a known
 * layout whose view has a missing or mismatched tag throws.
 */
package ai.raltelio.dearmate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AvatarBinding;
import app.databinding.AvatarImageBinding2;
import app.databinding.AvatarTextBinding;
import app.databinding.BlockListBinding;
import app.databinding.ButtonListBinding2;
import app.databinding.ButtonListBinding3;
import app.databinding.ButtonStateBinding;
import app.databinding.CardLayoutBinding;
import app.databinding.CardRecyclerBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ChatBotCardBinding;
import app.databinding.ChatBubbleBinding;
import app.databinding.ChatDetailBinding;
import app.databinding.ChatDetailBinding3;
import app.databinding.ChatDetailBinding5;
import app.databinding.ChatDetailBinding7;
import app.databinding.ChatDetailBinding9;
import app.databinding.ChatHeaderBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.ChatListItemBinding2;
import app.databinding.ChatListItemBinding3;
import app.databinding.ClickableRowBinding;
import app.databinding.ColoredStatusBinding;
import app.databinding.ComposeBinding;
import app.databinding.ComposeHostBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContentDetailBinding;
import app.databinding.ContentDetailBinding2;
import app.databinding.CoordinatorBinding;
import app.databinding.DetailBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.EditProfileBinding2;
import app.databinding.EmptyStateBinding;
import app.databinding.EventListBinding;
import app.databinding.GuestBookBinding2;
import app.databinding.ImageButtonBinding;
import app.databinding.ImageHeaderBinding;
import app.databinding.ImageHolderBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.ImageItemBinding3;
import app.databinding.ImageOnlyBinding;
import app.databinding.ImageTextBinding3;
import app.databinding.ImageTextItemBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.InfoBinding;
import app.databinding.InfoCardBinding;
import app.databinding.InquireBinding2;
import app.databinding.InquireBinding4;
import app.databinding.IntegrationGuideBinding;
import app.databinding.ItemActionBinding;
import app.databinding.ItemDetailBinding2;
import app.databinding.ItemHeaderBinding;
import app.databinding.LabelImageBinding;
import app.databinding.ListBinding2;
import app.databinding.LoadingBinding;
import app.databinding.LockSettingBindingImpl;
import app.databinding.LoginBinding2;
import app.databinding.LoginEmailBinding2;
import app.databinding.MainActivityBinding2;
import app.databinding.MainChatFragmentBinding;
import app.databinding.MainFeedBinding2;
import app.databinding.MainMateBinding2;
import app.databinding.MainProfileBinding2;
import app.databinding.DrataVelBinding2;
import app.databinding.MateDetailBinding;
import app.databinding.MateDetailBinding3;
import app.databinding.MateIntegrationBinding;
import app.databinding.MediaControlBinding;
import app.databinding.MessageCardBinding;
import app.databinding.MyReplyBinding;
import app.databinding.NoticeBinding2;
import app.databinding.OnboardPasswordBinding;
import app.databinding.PasswordBinding2;
import app.databinding.PasswordBinding4;
import app.databinding.PhotoPickerBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PostDetailBinding2;
import app.databinding.PostItemBinding;
import app.databinding.PostItemBinding2;
import app.databinding.PriceItemBinding;
import app.databinding.PrivacyBindingImpl;
import app.databinding.PrivacySettingBinding2;
import app.databinding.PrivateSettingBinding2;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileCardBinding;
import app.databinding.ProfileDetailBinding2;
import app.databinding.ProfileFieldsBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.ProfileImageBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ProfileItemBinding2;
import app.databinding.ProfileItemBinding3;
import app.databinding.ProfileNameBinding;
import app.databinding.ProfileNoticeBinding2;
import app.databinding.PushSettingBinding2;
import app.databinding.RadioBindingImpl;
import app.databinding.RainbowPuppySettingBinding2;
import app.databinding.RainbowPuppySettingBinding4;
import app.databinding.RainbowPuppySettingBinding6;
import app.databinding.ReadMoreBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RegisterBinding2;
import app.databinding.RegisterBinding4;
import app.databinding.RegisterBinding6;
import app.databinding.RegisterBinding8;
import app.databinding.ReplyDetailBinding;
import app.databinding.RichTextBinding;
import app.databinding.SavedContentBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SearchResultFollowBinding2;
import app.databinding.SearchResultFragmentBinding;
import app.databinding.SearchResultQuestionBinding2;
import app.databinding.SearchTabBinding;
import app.databinding.SettingHeaderBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SettingItemBinding2;
import app.databinding.SettingItemBinding3;
import app.databinding.ShortsWebBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.SingleButtonBinding3;
import app.databinding.SingleTextBinding;
import app.databinding.StatusTextBinding;
import app.databinding.SubtitleBinding;
import app.databinding.SwipeItemBinding3;
import app.databinding.SwipeItemBinding5;
import app.databinding.SwipeItemBinding7;
import app.databinding.SwipeMessageItemBinding;
import app.databinding.SwipeRevealItemBinding2;
import app.databinding.TabPagerBinding2;
import app.databinding.TermsBinding2;
import app.databinding.TextBinding2;
import app.databinding.TextColorBinding;
import app.databinding.TextRowBinding;
import app.databinding.TitleBinding2;
import app.databinding.TitleBinding3;
import app.databinding.TitleBinding4;
import app.databinding.TitleItemBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleTextBinding;
import app.databinding.EvnoTroBindingImpl;
import app.databinding.TodayDetailBinding2;
import app.databinding.TodayListBinding2;
import app.databinding.TodayListBinding4;
import app.databinding.TodayRequestBinding;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.TutorialPagerBinding;
import app.databinding.UserTextBinding;
import app.databinding.VideoControlsBinding;
import app.databinding.VideoDialogBinding;
import app.databinding.WebviewBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Only getDataBinder(View) constructs bindings; every other override answers a lookup or returns
 * null. All state is static and is filled in class initializers. The class declares no instance
 * fields, so every instance behaves the same. The binding class chosen for a layout is fixed by
 * its case below, and its name often differs from the layout's, so a maintainer should find a
 * layout's binding here rather than infer it from names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are internal numbers 1 to 156, assigned in the order of the
   * puts below. SparseIntArray.get returns 0 for an absent key, so 0 is never used as a value and
   * every reader tests for > 0. The capacity of 156 equals the number of puts, so the array does
   * not grow while the block runs. Any later put would also change which layouts getDataBinder
   * dispatches and which tags InnerLayoutIdLookup records.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(156);

  static {
    // The number given to a layout decides which block of getDataBinder handles it: 1–50 and
    // 51–100 are handled inline, 101–150 go to bindItemLayout and 151–156 go to bindMiscLayout.
    // Changing a number here means moving that layout's case into the block that covers the new
    // number. Otherwise the layout reaches a switch with no matching case and quietly yields null.
    layoutIdLookup.put(R.layout.activity_block, 1);
    layoutIdLookup.put(R.layout.activity_chat_detail, 2);
    layoutIdLookup.put(R.layout.activity_company, 3);
    layoutIdLookup.put(R.layout.activity_content_detail, 4);
    layoutIdLookup.put(R.layout.activity_edit_profile, 5);
    layoutIdLookup.put(R.layout.activity_event_list, 6);
    layoutIdLookup.put(R.layout.activity_guestbook, 7);
    layoutIdLookup.put(R.layout.activity_inquire, 8);
    layoutIdLookup.put(R.layout.activity_integration_guide, 9);
    layoutIdLookup.put(R.layout.activity_lock, 10);
    layoutIdLookup.put(R.layout.activity_login, 11);
    layoutIdLookup.put(R.layout.activity_login_email, 12);
    layoutIdLookup.put(R.layout.activity_main, 13);
    layoutIdLookup.put(R.layout.activity_mate_answer, 14);
    layoutIdLookup.put(R.layout.activity_mate_custom_detail, 15);
    layoutIdLookup.put(R.layout.activity_mate_detail, 16);
    layoutIdLookup.put(R.layout.activity_mate_integration, 17);
    layoutIdLookup.put(R.layout.activity_my_reply, 18);
    layoutIdLookup.put(R.layout.activity_new_chatbot_profile, 19);
    layoutIdLookup.put(R.layout.activity_notice, 20);
    layoutIdLookup.put(R.layout.activity_password, 21);
    layoutIdLookup.put(R.layout.activity_password_change, 22);
    layoutIdLookup.put(R.layout.activity_policy, 23);
    layoutIdLookup.put(R.layout.activity_privacy, 24);
    layoutIdLookup.put(R.layout.activity_private, 25);
    layoutIdLookup.put(R.layout.activity_profile_detail, 26);
    layoutIdLookup.put(R.layout.activity_profile_notice, 27);
    layoutIdLookup.put(R.layout.activity_push, 28);
    layoutIdLookup.put(R.layout.activity_register, 29);
    layoutIdLookup.put(R.layout.activity_reply_detail, 30);
    layoutIdLookup.put(R.layout.activity_saved_content, 31);
    layoutIdLookup.put(R.layout.activity_search, 32);
    layoutIdLookup.put(R.layout.activity_service_center, 33);
    layoutIdLookup.put(R.layout.activity_setting, 34);
    layoutIdLookup.put(R.layout.activity_shorts_webview, 35);
    layoutIdLookup.put(R.layout.activity_terms, 36);
    layoutIdLookup.put(R.layout.activity_today_answer, 37);
    layoutIdLookup.put(R.layout.activity_today_list, 38);
    layoutIdLookup.put(R.layout.activity_today_question, 39);
    layoutIdLookup.put(R.layout.activity_today_request, 40);
    layoutIdLookup.put(R.layout.activity_webview, 41);
    layoutIdLookup.put(R.layout.bottom_sheet_avatar_selection_compose, 42);
    layoutIdLookup.put(R.layout.bottom_sheet_letter, 43);
    layoutIdLookup.put(R.layout.dialog_alert_default, 44);
    layoutIdLookup.put(R.layout.dialog_chat_room_delete_popup, 45);
    layoutIdLookup.put(R.layout.dialog_disclaimer, 46);
    layoutIdLookup.put(R.layout.empty, 47);
    layoutIdLookup.put(R.layout.fragment_alert, 48);
    layoutIdLookup.put(R.layout.fragment_alert_feedback, 49);
    layoutIdLookup.put(R.layout.fragment_alert_list, 50);
    layoutIdLookup.put(R.layout.fragment_alert_report, 51);
    layoutIdLookup.put(R.layout.fragment_auth_dialog, 52);
    layoutIdLookup.put(R.layout.fragment_chat_emoji_menu, 53);
    layoutIdLookup.put(R.layout.fragment_chat_menu, 54);
    layoutIdLookup.put(R.layout.fragment_guide_dialog, 55);
    layoutIdLookup.put(R.layout.fragment_image_dialog, 56);
    layoutIdLookup.put(R.layout.fragment_inquire_bottom, 57);
    layoutIdLookup.put(R.layout.fragment_main_chat, 58);
    layoutIdLookup.put(R.layout.fragment_main_feed, 59);
    layoutIdLookup.put(R.layout.fragment_main_mate, 60);
    layoutIdLookup.put(R.layout.fragment_main_profile, 61);
    layoutIdLookup.put(R.layout.fragment_password_find, 62);
    layoutIdLookup.put(R.layout.fragment_password_reset, 63);
    layoutIdLookup.put(R.layout.fragment_register_email, 64);
    layoutIdLookup.put(R.layout.fragment_register_profile, 65);
    layoutIdLookup.put(R.layout.fragment_register_social, 66);
    layoutIdLookup.put(R.layout.fragment_search_input, 67);
    layoutIdLookup.put(R.layout.fragment_search_result, 68);
    layoutIdLookup.put(R.layout.fragment_search_result_follow, 69);
    layoutIdLookup.put(R.layout.fragment_search_result_mate, 70);
    layoutIdLookup.put(R.layout.fragment_search_result_popular, 71);
    layoutIdLookup.put(R.layout.fragment_search_result_question, 72);
    layoutIdLookup.put(R.layout.fragment_set_rainbowpuppy, 73);
    layoutIdLookup.put(R.layout.fragment_set_rainbowpuppy_p1, 74);
    layoutIdLookup.put(R.layout.fragment_set_rainbowpuppy_p2, 75);
    layoutIdLookup.put(R.layout.fragment_today_date_bottom, 76);
    layoutIdLookup.put(R.layout.fragment_video_dialog, 77);
    layoutIdLookup.put(R.layout.item_add_pic_and_3_puppies, 78);
    layoutIdLookup.put(R.layout.item_add_pic_camera, 79);
    layoutIdLookup.put(R.layout.item_alert_list, 80);
    layoutIdLookup.put(R.layout.item_auth, 81);
    layoutIdLookup.put(R.layout.item_banner_event, 82);
    layoutIdLookup.put(R.layout.item_banner_event_list, 83);
    layoutIdLookup.put(R.layout.item_block, 84);
    layoutIdLookup.put(R.layout.item_chat, 85);
    layoutIdLookup.put(R.layout.item_chat_date, 86);
    layoutIdLookup.put(R.layout.item_chat_emoji, 87);
    layoutIdLookup.put(R.layout.item_chat_emoji_menu, 88);
    layoutIdLookup.put(R.layout.item_chat_emoji_popup, 89);
    layoutIdLookup.put(R.layout.item_chat_quick_reply, 90);
    layoutIdLookup.put(R.layout.item_chat_rainbowpuppy_setting, 91);
    layoutIdLookup.put(R.layout.item_chat_receive_birdy_image, 92);
    layoutIdLookup.put(R.layout.item_chat_receive_card, 93);
    layoutIdLookup.put(R.layout.item_chat_receive_card_button, 94);
    layoutIdLookup.put(R.layout.item_chat_receive_image, 95);
    layoutIdLookup.put(R.layout.item_chat_receive_label_link_buttons, 96);
    layoutIdLookup.put(R.layout.item_chat_receive_letter, 97);
    layoutIdLookup.put(R.layout.item_chat_receive_message, 98);
    layoutIdLookup.put(R.layout.item_chat_receive_message_waiting, 99);
    layoutIdLookup.put(R.layout.item_chat_receive_meta, 100);
    layoutIdLookup.put(R.layout.item_chat_receive_n, 101);
    layoutIdLookup.put(R.layout.item_chat_receive_sys_noti, 102);
    layoutIdLookup.put(R.layout.item_chat_receive_video, 103);
    layoutIdLookup.put(R.layout.item_chat_send_image, 104);
    layoutIdLookup.put(R.layout.item_chat_send_message, 105);
    layoutIdLookup.put(R.layout.item_chat_send_meta, 106);
    layoutIdLookup.put(R.layout.item_chat_send_video, 107);
    layoutIdLookup.put(R.layout.item_chip_mate, 108);
    layoutIdLookup.put(R.layout.item_content_comment, 109);
    layoutIdLookup.put(R.layout.item_content_comment_reply, 110);
    layoutIdLookup.put(R.layout.item_content_empty, 111);
    layoutIdLookup.put(R.layout.item_content_header, 112);
    layoutIdLookup.put(R.layout.item_content_image, 113);
    layoutIdLookup.put(R.layout.item_copy, 114);
    layoutIdLookup.put(R.layout.item_date_bottom, 115);
    layoutIdLookup.put(R.layout.item_feed_content, 116);
    layoutIdLookup.put(R.layout.item_feedback_button, 117);
    layoutIdLookup.put(R.layout.item_follower, 118);
    layoutIdLookup.put(R.layout.item_guestbook, 119);
    layoutIdLookup.put(R.layout.item_guide, 120);
    layoutIdLookup.put(R.layout.item_img_puppy, 121);
    layoutIdLookup.put(R.layout.item_inquire_bottom, 122);
    layoutIdLookup.put(R.layout.item_main_mate, 123);
    layoutIdLookup.put(R.layout.item_main_mate_add, 124);
    layoutIdLookup.put(R.layout.item_main_mate_header, 125);
    layoutIdLookup.put(R.layout.item_mate_answer, 126);
    layoutIdLookup.put(R.layout.item_mate_content, 127);
    layoutIdLookup.put(R.layout.item_mate_menu, 128);
    layoutIdLookup.put(R.layout.item_my_reply, 129);
    layoutIdLookup.put(R.layout.item_n_line_acrostic_poem, 130);
    layoutIdLookup.put(R.layout.item_notice, 131);
    layoutIdLookup.put(R.layout.item_plus_menu_button, 132);
    layoutIdLookup.put(R.layout.item_plus_menus, 133);
    layoutIdLookup.put(R.layout.item_profile_comment, 134);
    layoutIdLookup.put(R.layout.item_reply_child, 135);
    layoutIdLookup.put(R.layout.item_reply_parent, 136);
    layoutIdLookup.put(R.layout.item_saved_content, 137);
    layoutIdLookup.put(R.layout.item_search_content, 138);
    layoutIdLookup.put(R.layout.item_search_keyword, 139);
    layoutIdLookup.put(R.layout.item_search_mate, 140);
    layoutIdLookup.put(R.layout.item_search_question, 141);
    layoutIdLookup.put(R.layout.item_today_answer_comment, 142);
    layoutIdLookup.put(R.layout.item_today_answer_header, 143);
    layoutIdLookup.put(R.layout.item_today_list, 144);
    layoutIdLookup.put(R.layout.item_today_question_header, 145);
    layoutIdLookup.put(R.layout.item_today_question_mate, 146);
    layoutIdLookup.put(R.layout.item_today_question_mine, 147);
    layoutIdLookup.put(R.layout.item_today_question_user, 148);
    layoutIdLookup.put(R.layout.item_user_follower, 149);
    layoutIdLookup.put(R.layout.item_user_profile_comment, 150);
    layoutIdLookup.put(R.layout.item_video_controller, 151);
    layoutIdLookup.put(R.layout.loading, 152);
    layoutIdLookup.put(R.layout.popup_chat_menu, 153);
    layoutIdLookup.put(R.layout.popup_item_chat_menu, 154);
    layoutIdLookup.put(R.layout.popup_item_chat_reply, 155);
    layoutIdLookup.put(R.layout.toolbar, 156);
  }

  /**
   * Handles internal numbers 101 to 150, the third block of getDataBinder's dispatch. Each case
   * compares the tag with the one string that layout's root is expected to carry, then constructs
   * one binding from the component and view. A known number with any other tag throws
   * IllegalArgumentException, naming the layout and the received tag. A number outside 101–150
   * matches no case and returns null. The caller must pass the internal number from
   * layoutIdLookup, not the R.layout id.
   */
  public static ViewDataBinding bindItemLayout(DataBindingComponent parent, View view, int internalId, Object tag) {
    switch(internalId) {
      case 101: {
        // Example: R.layout.item_chat_receive_n maps to 101, getDataBinder computes (101 - 1) / 50
        // = 2 and forwards here, and only the exact tag "layout/item_chat_receive_n_0" produces a
        // ChatHeaderBinding. The constant string is the receiver of equals, so a null tag compares
        // false instead of throwing NullPointerException.
        if ("layout/item_chat_receive_n_0".equals(tag)) {
          return new ChatHeaderBinding(parent, view);
        }
        // String concatenation prints the received tag through its toString, or as "null". A
        // mismatched view therefore shows in the message which layout's tag it actually carries.
        throw new IllegalArgumentException("The tag for item_chat_receive_n is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_chat_receive_sys_noti_0".equals(tag)) {
          return new ComposeViewBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_receive_sys_noti is invalid. Received: " + tag);
      }
      // 103 gives (103 - 1) / 50 = 2 as well. Every number from 101 to 150 lands in this method,
      // and each has exactly one case.
      case 103: {
        if ("layout/item_chat_receive_video_0".equals(tag)) {
          return new ProfileItemBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_receive_video is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_chat_send_image_0".equals(tag)) {
          return new ProfileImageBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_send_image is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_chat_send_message_0".equals(tag)) {
          return new MediaControlBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_send_message is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_chat_send_meta_0".equals(tag)) {
          return new ProfileHeaderBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_send_meta is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_chat_send_video_0".equals(tag)) {
          return new MessageCardBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_send_video is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_chip_mate_0".equals(tag)) {
          return new ButtonStateBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_mate is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_content_comment_0".equals(tag)) {
          return new SwipeItemBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_comment is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_content_comment_reply_0".equals(tag)) {
          return new SwipeItemBinding5(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_comment_reply is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_content_empty_0".equals(tag)) {
          return new EmptyStateBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_empty is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_content_header_0".equals(tag)) {
          return new TutorialPagerBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_header is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_content_image_0".equals(tag)) {
          return new AvatarImageBinding2(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_content_image is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_copy_0".equals(tag)) {
          return new TitleBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_copy is invalid. Received: " + tag);
      }
      // Each case either returns or throws, so no case falls through into the next one. Reordering
      // or inserting cases cannot change which binding a number gets.
      case 115: {
        if ("layout/item_date_bottom_0".equals(tag)) {
          return new ColoredStatusBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_date_bottom is invalid. Received: " + tag);
      }
      // The comparison is exact, so item_feed_content and item_feedback_button, whose names share
      // a prefix, never accept each other's tags. A view inflated from one layout and passed with
      // the other's id throws here.
      case 116: {
        if ("layout/item_feed_content_0".equals(tag)) {
          return new ReadMoreBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_content is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_feedback_button_0".equals(tag)) {
          return new RadioBindingImpl(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_button is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_follower_0".equals(tag)) {
          return new ImageTextBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_follower is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_guestbook_0".equals(tag)) {
          return new ChatListItemBinding3(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_guestbook is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_guide_0".equals(tag)) {
          return new TitleTextBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_img_puppy_0".equals(tag)) {
          return new ImageButtonBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_img_puppy is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_inquire_bottom_0".equals(tag)) {
          return new TextColorBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_inquire_bottom is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_main_mate_0".equals(tag)) {
          return new ImageTitleBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_mate is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_main_mate_add_0".equals(tag)) {
          return new ImageItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_mate_add is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_main_mate_header_0".equals(tag)) {
          return new ImageHolderBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_mate_header is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_mate_answer_0".equals(tag)) {
          return new ProfileCardBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_answer is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_mate_content_0".equals(tag)) {
          return new ChatBotCardBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_content is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_mate_menu_0".equals(tag)) {
          return new TitleBinding4(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_mate_menu is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_my_reply_0".equals(tag)) {
          return new PostItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reply is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_n_line_acrostic_poem_0".equals(tag)) {
          return new TitleSubtitleBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_n_line_acrostic_poem is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_notice_0".equals(tag)) {
          return new InfoCardBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_plus_menu_button_0".equals(tag)) {
          return new LabelImageBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_plus_menu_button is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_plus_menus_0".equals(tag)) {
          return new RecyclerListBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_plus_menus is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_profile_comment_0".equals(tag)) {
          return new ProfileFieldsBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_comment is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_reply_child_0".equals(tag)) {
          return new SwipeMessageItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_child is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_reply_parent_0".equals(tag)) {
          return new PriceItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_parent is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_saved_content_0".equals(tag)) {
          return new ContentDetailBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_content is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new PostDetailBinding2(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_search_keyword_0".equals(tag)) {
          return new SingleButtonBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_keyword is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_search_mate_0".equals(tag)) {
          return new ProfileItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_mate is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_search_question_0".equals(tag)) {
          return new SubtitleBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_question is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_today_answer_comment_0".equals(tag)) {
          return new SwipeItemBinding7(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_answer_comment is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_today_answer_header_0".equals(tag)) {
          return new DetailBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_answer_header is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_today_list_0".equals(tag)) {
          return new TextRowBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_list is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_today_question_header_0".equals(tag)) {
          return new RichTextBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_question_header is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_today_question_mate_0".equals(tag)) {
          return new ItemDetailBinding2(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_question_mate is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_today_question_mine_0".equals(tag)) {
          return new ProfileNameBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_question_mine is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_today_question_user_0".equals(tag)) {
          return new ChatBubbleBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_question_user is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_user_follower_0".equals(tag)) {
          return new TitleItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_follower is invalid. Received: " + tag);
      }
      // 150 is the last number in this block: (150 - 1) / 50 = 2 still routes it here. 151 gives 3
      // and goes to bindMiscLayout.
      case 150: {
        if ("layout/item_user_profile_comment_0".equals(tag)) {
          return new InfoBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101–150. getDataBinder stores this null in ret and returns
    // it, which signals that this mapper built nothing for the layout.
    return null;
  }

  /**
   * Handles the fourth block, internal numbers 151 to 156, which are the last six entries of the
   * table. It follows the same contract as bindItemLayout: an exact tag match constructs the
   * binding, any other tag on a known number throws, and an unknown number returns null. The
   * division in getDataBinder would also send 157 to 200 here. Adding a layout therefore needs
   * both a put in the table and a case in whichever block its number falls into.
   */
  public static ViewDataBinding bindMiscLayout(DataBindingComponent parent, View view, int internalId, Object tag) {
    switch(internalId) {
      case 151: {
        // Example: R.layout.item_video_controller maps to 151, and (151 - 1) / 50 = 3 makes it the
        // first number in the fourth block. The tag must be "layout/item_video_controller_0" to
        // get a VideoControlsBinding.
        if ("layout/item_video_controller_0".equals(tag)) {
          return new VideoControlsBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_controller is invalid. Received: " + tag);
      }
      case 152: {
        // The layout named loading maps to 152. Its expected tag is simply "layout/loading_0",
        // because the suffix is appended after the full layout name whatever its length.
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/popup_chat_menu_0".equals(tag)) {
          return new CardRecyclerBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for popup_chat_menu is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/popup_item_chat_menu_0".equals(tag)) {
          return new ImageTextItemBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for popup_item_chat_menu is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/popup_item_chat_reply_0".equals(tag)) {
          return new ImageHeaderBinding(parent, view);
        }
        throw new IllegalArgumentException("The tag for popup_item_chat_reply is invalid. Received: " + tag);
      }
      case 156: {
        // 156 is the highest number in the table and the last one that any case handles. (156 - 1)
        // / 50 = 3 keeps it in this method.
        if ("layout/toolbar_0".equals(tag)) {
          return new ProfileItemBinding2(parent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // Returned for any number from 151 to 200 that has no case. The table holds none, so in
    // practice only a direct call with such a number reaches here.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns other mappers for the data binding runtime to consult alongside this one. Here that
    // is one mapper from the library's base adapters package, so the list is sized for exactly one
    // entry. A new list and a new mapper instance are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent parent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent. A layout this mapper was not set up
    // for therefore reads 0, skips the whole block and gets null at the end, telling the caller
    // this mapper does not handle it.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below, so the view is not asked again
      // inside the cases or helpers.
      final Object tag = view.getTag();
      // The null check runs before any dispatch. A known layout whose root view has no tag fails
      // here with a plain RuntimeException, not the IllegalArgumentException the cases throw for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two helper calls assign ret. The first two blocks return or throw directly from
      // their cases, so ret stays null on every other path.
      ViewDataBinding ret = null;
      // Internal ids are handled in groups of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        // (localizedLayoutId - 1) / 50 gives 0 for 1–50, 1 for 51–100, 2 for 101–150 and 3 for
        // 151–156. Subtracting 1 first keeps each multiple of 50 in the lower block: 50 gives 49 /
        // 50 = 0, while 51 gives 50 / 50 = 1. Block 0 handles numbers 1 to 50 inline.
        case 0: {
          switch(localizedLayoutId) {
            // Example trace: R.layout.activity_block maps to 1, so (1 - 1) / 50 = 0 selects this
            // block, and the tag "layout/activity_block_0" produces a BlockListBinding. Any other
            // tag, such as one taken from a different layout's root, throws with activity_block in
            // the message.
            case 1: {
              if ("layout/activity_block_0".equals(tag)) {
                return new BlockListBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_chat_detail_0".equals(tag)) {
                return new ChatDetailBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
            }
            // The pairings here are arbitrary: activity_company gets a ToolbarLayoutBinding.
            // Changing which binding a layout gets means editing only its case, while the table
            // and the tag stay the same.
            case 3: {
              if ("layout/activity_company_0".equals(tag)) {
                return new ToolbarLayoutBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_company is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/activity_content_detail_0".equals(tag)) {
                return new ContentDetailBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_content_detail is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_edit_profile_0".equals(tag)) {
                return new EditProfileBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_event_list_0".equals(tag)) {
                return new EventListBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_guestbook_0".equals(tag)) {
                return new GuestBookBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_guestbook is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_inquire_0".equals(tag)) {
                return new InquireBinding4(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_inquire is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/activity_integration_guide_0".equals(tag)) {
                return new IntegrationGuideBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_integration_guide is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/activity_lock_0".equals(tag)) {
                return new LockSettingBindingImpl(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
            }
            case 11: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LoginBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/activity_login_email_0".equals(tag)) {
                return new LoginEmailBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/activity_main_0".equals(tag)) {
                return new MainActivityBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/activity_mate_answer_0".equals(tag)) {
                return new DrataVelBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_mate_answer is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/activity_mate_custom_detail_0".equals(tag)) {
                return new MateDetailBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_mate_custom_detail is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/activity_mate_detail_0".equals(tag)) {
                return new MateDetailBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_mate_detail is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/activity_mate_integration_0".equals(tag)) {
                return new MateIntegrationBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_mate_integration is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/activity_my_reply_0".equals(tag)) {
                return new MyReplyBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_my_reply is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/activity_new_chatbot_profile_0".equals(tag)) {
                return new CoordinatorBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_new_chatbot_profile is invalid. Received: " + tag);
            }
            case 20: {
              if ("layout/activity_notice_0".equals(tag)) {
                return new NoticeBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
            }
            // activity_password and activity_password_change share a prefix, but their tags differ
            // in full. A view from one layout handed in with the other's id throws rather than
            // being bound with the wrong class.
            case 21: {
              if ("layout/activity_password_0".equals(tag)) {
                return new PasswordBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/activity_password_change_0".equals(tag)) {
                return new ChangePasswordBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_password_change is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/activity_policy_0".equals(tag)) {
                return new PrivacyBindingImpl(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/activity_privacy_0".equals(tag)) {
                return new PrivacySettingBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/activity_private_0".equals(tag)) {
                return new PrivateSettingBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/activity_profile_detail_0".equals(tag)) {
                return new ProfileDetailBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/activity_profile_notice_0".equals(tag)) {
                return new ProfileNoticeBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_profile_notice is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/activity_push_0".equals(tag)) {
                return new PushSettingBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
            }
            case 29: {
              if ("layout/activity_register_0".equals(tag)) {
                return new RegisterBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/activity_reply_detail_0".equals(tag)) {
                return new ReplyDetailBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_reply_detail is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/activity_saved_content_0".equals(tag)) {
                return new SavedContentBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_saved_content is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/activity_search_0".equals(tag)) {
                return new SearchBarBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/activity_service_center_0".equals(tag)) {
                return new SettingHeaderBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_service_center is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ListBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/activity_shorts_webview_0".equals(tag)) {
                return new ShortsWebBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_shorts_webview is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/activity_terms_0".equals(tag)) {
                return new TermsBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/activity_today_answer_0".equals(tag)) {
                return new EvnoTroBindingImpl(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_today_answer is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/activity_today_list_0".equals(tag)) {
                return new TodayListBinding4(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_today_list is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/activity_today_question_0".equals(tag)) {
                return new TodayDetailBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_today_question is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/activity_today_request_0".equals(tag)) {
                return new TodayRequestBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_today_request is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/activity_webview_0".equals(tag)) {
                return new WebviewBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/bottom_sheet_avatar_selection_compose_0".equals(tag)) {
                return new ComposeBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_avatar_selection_compose is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/bottom_sheet_letter_0".equals(tag)) {
                return new CardLayoutBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_letter is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/dialog_alert_default_0".equals(tag)) {
                return new DialogButtonsBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_alert_default is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/dialog_chat_room_delete_popup_0".equals(tag)) {
                return new ItemActionBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_chat_room_delete_popup is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/dialog_disclaimer_0".equals(tag)) {
                return new SettingItemBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_disclaimer is invalid. Received: " + tag);
            }
            // The layout named empty follows the same rule as the rest: its expected tag is
            // "layout/empty_0", and it gets a SettingItemBinding2.
            case 47: {
              if ("layout/empty_0".equals(tag)) {
                return new SettingItemBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/fragment_alert_0".equals(tag)) {
                return new ConfirmDialogBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/fragment_alert_feedback_0".equals(tag)) {
                return new ChatDetailBinding5(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alert_feedback is invalid. Received: " + tag);
            }
            // 50 is the last number handled inline in block 0, since (50 - 1) / 50 = 0.
            // fragment_alert_report, numbered 51, is in the next block.
            case 50: {
              if ("layout/fragment_alert_list_0".equals(tag)) {
                return new ButtonListBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alert_list is invalid. Received: " + tag);
            }
          }
          // Every number from 1 to 50 has a case that returns or throws. This break is reached
          // only if the table held a number in this range with no case, and ret would then still
          // be null.
          break;
        }
        // Block 1 covers numbers 51 to 100, also handled inline with the same check, construct or
        // throw pattern.
        case 1: {
          switch(localizedLayoutId) {
            // 51 is the first number of this block: (51 - 1) / 50 = 1. The tag must be exactly
            // "layout/fragment_alert_report_0".
            case 51: {
              if ("layout/fragment_alert_report_0".equals(tag)) {
                return new ChatDetailBinding7(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alert_report is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/fragment_auth_dialog_0".equals(tag)) {
                return new ButtonListBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_auth_dialog is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/fragment_chat_emoji_menu_0".equals(tag)) {
                return new ChatDetailBinding9(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_chat_emoji_menu is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/fragment_chat_menu_0".equals(tag)) {
                return new ChatDetailBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_chat_menu is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/fragment_guide_dialog_0".equals(tag)) {
                return new TabPagerBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_guide_dialog is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/fragment_image_dialog_0".equals(tag)) {
                return new PhotoViewBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image_dialog is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/fragment_inquire_bottom_0".equals(tag)) {
                return new InquireBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_inquire_bottom is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/fragment_main_chat_0".equals(tag)) {
                return new MainChatFragmentBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_main_chat is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/fragment_main_feed_0".equals(tag)) {
                return new MainFeedBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_main_feed is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/fragment_main_mate_0".equals(tag)) {
                return new MainMateBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_main_mate is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/fragment_main_profile_0".equals(tag)) {
                return new MainProfileBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_main_profile is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/fragment_password_find_0".equals(tag)) {
                return new OnboardPasswordBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_password_find is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/fragment_password_reset_0".equals(tag)) {
                return new PasswordBinding4(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/fragment_register_email_0".equals(tag)) {
                return new RegisterBinding4(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_register_email is invalid. Received: " + tag);
            }
            case 65: {
              if ("layout/fragment_register_profile_0".equals(tag)) {
                return new RegisterBinding6(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_register_profile is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/fragment_register_social_0".equals(tag)) {
                return new RegisterBinding8(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_register_social is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/fragment_search_input_0".equals(tag)) {
                return new SearchBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_input is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/fragment_search_result_0".equals(tag)) {
                return new SearchTabBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/fragment_search_result_follow_0".equals(tag)) {
                return new SearchResultFollowBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_result_follow is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/fragment_search_result_mate_0".equals(tag)) {
                return new SearchResultBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_result_mate is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/fragment_search_result_popular_0".equals(tag)) {
                return new SearchResultFragmentBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_result_popular is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/fragment_search_result_question_0".equals(tag)) {
                return new SearchResultQuestionBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search_result_question is invalid. Received: " + tag);
            }
            case 73: {
              if ("layout/fragment_set_rainbowpuppy_0".equals(tag)) {
                return new RainbowPuppySettingBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_set_rainbowpuppy is invalid. Received: " + tag);
            }
            // The tags for fragment_set_rainbowpuppy, its _p1 form and its _p2 form differ only
            // near the end. Because equals needs an exact match, a _p1 view passed with the id of
            // the plain layout throws instead of getting RainbowPuppySettingBinding4.
            case 74: {
              if ("layout/fragment_set_rainbowpuppy_p1_0".equals(tag)) {
                return new RainbowPuppySettingBinding4(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_set_rainbowpuppy_p1 is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/fragment_set_rainbowpuppy_p2_0".equals(tag)) {
                return new RainbowPuppySettingBinding6(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_set_rainbowpuppy_p2 is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/fragment_today_date_bottom_0".equals(tag)) {
                return new TodayListBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_today_date_bottom is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/fragment_video_dialog_0".equals(tag)) {
                return new VideoDialogBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_video_dialog is invalid. Received: " + tag);
            }
            case 78: {
              // The layout name contains a digit, but the tag is built the same way: the whole
              // name followed by "_0". That gives "layout/item_add_pic_and_3_puppies_0".
              if ("layout/item_add_pic_and_3_puppies_0".equals(tag)) {
                return new PhotoPickerBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_add_pic_and_3_puppies is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/item_add_pic_camera_0".equals(tag)) {
                return new ClickableRowBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_add_pic_camera is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/item_alert_list_0".equals(tag)) {
                return new SingleTextBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_alert_list is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/item_auth_0".equals(tag)) {
                return new TitleBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_auth is invalid. Received: " + tag);
            }
            case 82: {
              if ("layout/item_banner_event_0".equals(tag)) {
                return new ImageOnlyBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_banner_event is invalid. Received: " + tag);
            }
            case 83: {
              if ("layout/item_banner_event_list_0".equals(tag)) {
                return new ImageItemBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_banner_event_list is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/item_block_0".equals(tag)) {
                return new AvatarBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_block is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/item_chat_0".equals(tag)) {
                return new SwipeRevealItemBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/item_chat_date_0".equals(tag)) {
                return new TextBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_date is invalid. Received: " + tag);
            }
            case 87: {
              if ("layout/item_chat_emoji_0".equals(tag)) {
                return new SettingItemBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_emoji is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/item_chat_emoji_menu_0".equals(tag)) {
                return new StatusTextBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_emoji_menu is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/item_chat_emoji_popup_0".equals(tag)) {
                return new ItemHeaderBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_emoji_popup is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/item_chat_quick_reply_0".equals(tag)) {
                return new SingleButtonBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_quick_reply is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/item_chat_rainbowpuppy_setting_0".equals(tag)) {
                return new ChatListItemBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_rainbowpuppy_setting is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/item_chat_receive_birdy_image_0".equals(tag)) {
                return new ImageItemBinding3(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_birdy_image is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/item_chat_receive_card_0".equals(tag)) {
                return new PostItemBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_card is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/item_chat_receive_card_button_0".equals(tag)) {
                return new UserTextBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_card_button is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/item_chat_receive_image_0".equals(tag)) {
                return new ProfileBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_image is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/item_chat_receive_label_link_buttons_0".equals(tag)) {
                return new ComposeHostBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_label_link_buttons is invalid. Received: " + tag);
            }
            case 97: {
              if ("layout/item_chat_receive_letter_0".equals(tag)) {
                return new ProfileBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_letter is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/item_chat_receive_message_0".equals(tag)) {
                return new ChatListItemBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_message is invalid. Received: " + tag);
            }
            case 99: {
              // item_chat_receive_message (98) and item_chat_receive_message_waiting (99) are
              // separate entries with separate bindings. Only the full tag decides which one a
              // view matches.
              if ("layout/item_chat_receive_message_waiting_0".equals(tag)) {
                return new AvatarTextBinding(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_message_waiting is invalid. Received: " + tag);
            }
            // 100 is the last inline case, since (100 - 1) / 50 = 1. item_chat_receive_n, numbered
            // 101, goes through bindItemLayout instead.
            case 100: {
              if ("layout/item_chat_receive_meta_0".equals(tag)) {
                return new ProfileHeaderBinding2(parent, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_receive_meta is invalid. Received: " + tag);
            }
          }
          // As in block 0, every number from 51 to 100 has a case that returns or throws, so this
          // break leaves ret null only for a number with no case.
          break;
        }
        case 2: {
          // Numbers 101 to 150 are delegated. The helper returns a binding, throws on a tag
          // mismatch, or returns null for a number it has no case for.
          ret = bindItemLayout(parent, view, localizedLayoutId, tag);
          break;
        }
        case 3: {
          // Numbers 151 to 156 are delegated with the same contract. The division could also
          // produce 3 for 157 to 200, but the table holds none.
          ret = bindMiscLayout(parent, view, localizedLayoutId, tag);
          break;
        }
      }
      // Returns the helper's result, or null when no block matched. A number of 201 or more would
      // give 4 or higher from the division and fall through every block to here.
      return ret;
    }
    // Reached when layoutId is not in layoutIdLookup. This is the normal answer for any layout
    // this mapper does not bind.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent parent, View[] views, int layoutId) {
    // This overload takes several root views for one layout. An empty array returns null before
    // the table is read, which also ensures views[0] exists below.
    if(views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view method: 0 means the layout is unknown to this
    // mapper.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A known layout whose first view is untagged throws
      // the same RuntimeException as the single-view method, and the other views in the array are
      // not checked.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. So this overload builds no binding, whether the
    // layout is known or not, and whether or not the first view is tagged.
    return null;
  }

  /**
   * Turns a root tag "layout/<name>_0" back into the layout id, for DataBindingUtil.bind(View).
   * The table is built once from the names of R.layout that this mapper knows; an unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so a null argument never
    // triggers that class's reflective scan of R.layout.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // scan happens once, on the first non-null tag. Later calls are plain hash lookups. The
    // Integer is unboxed only after the null test, because unboxing null would throw
    // NullPointerException.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  /** The name of a binding variable id, from BR; null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initializer and its reflective scan of BR. After
    // that, each call is a binary search in the SparseArray by binding-variable id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the reverse map from root tag to R.layout id. As a nested class it is initialized on
   * first access to sKeys, not when DataBinderMapperImpl loads, so the reflection cost is paid
   * only if getLayoutId sees a non-null tag. Its initializer can read layoutIdLookup because the
   * outer class is already initialized by the time one of its methods refers to this class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 156 up to 256 buckets, which gives a resize
     * threshold of 192 at the default load factor of 0.75. The 156 known layouts therefore fit
     * without rehashing.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(156);

    static {
      // getFields returns the public fields of R.layout, including inherited ones, in no
      // guaranteed order. Order does not matter here because each tag maps to its own field's id.
      for (java.lang.reflect.Field field : R.layout.class.getFields()) {
        try {
          // getInt(null) reads a static int field, and the null receiver is ignored for static
          // fields. Only IllegalAccessException is caught, and it skips just that one field.
          int id = field.getInt(null);
          // An id absent from layoutIdLookup reads 0 and is skipped. So only the layouts that
          // getDataBinder can bind get a reverse entry, and getLayoutId returns 0 for all others.
          if (layoutIdLookup.get(id) > 0) {
            // The tag built here has the same form the cases compare against. For example, the
            // field toolbar yields "layout/toolbar_0", which is exactly what bindMiscLayout
            // expects for number 156. If two fields held the same id, both tags would map to it.
            sKeys.put("layout/" + field.getName() + "_0", id);
          }
        } catch (IllegalAccessException ignored) {
        }
      }
    }
  }

  /**
   * Maps each int constant declared in BR to its field name. It is initialized on the first call
   * to convertBrIdToString and never refilled afterwards.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its keys sorted and looks them up by binary search. put on an existing key
     * replaces the value stored there.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>();

    static {
      // Every public field of BR is taken, with no filter. If two fields share a value, the one
      // visited later replaces the earlier name, and since getFields has no fixed order, which
      // name survives is not fixed either.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // A field whose value cannot be read is skipped, so its id converts to null, just like
          // an id that BR does not declare.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException ignored) {
        }
      }
    }
  }
}
