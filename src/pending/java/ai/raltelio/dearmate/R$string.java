/*
 * Holds string resource IDs that Context.getString, Resources.getString or TextView.setText(int)
 * turn into text. Each call looks up the text for the current configuration, so one ID can give
 * different text in different locales. Resources throws Resources.NotFoundException when no string
 * resource stands behind an ID. Entries ending in _en are separate IDs from their unsuffixed
 * partners, so the caller decides which one of a pair is read, not the locale.
 */
package ai.raltelio.dearmate;

public final class R$string {
    /**
     * The ac_ entries run consecutively from 2131886107 to ac_setting_page_title at 2131886161.
     */
    public static final int ac_activity_setting_menu_title_notification = 2131886107;
    public static final int ac_block_empty_title = 2131886108;
    public static final int ac_block_page_title = 2131886109;
    public static final int ac_chat_detail_msg_menu_album = 2131886110;
    public static final int ac_chat_detail_msg_menu_camera = 2131886111;
    public static final int ac_chat_detail_msg_menu_capture = 2131886112;
    public static final int ac_chat_detail_msg_menu_video = 2131886113;
    public static final int ac_dm_setting_menu_title_notification = 2131886114;
    public static final int ac_event_list_toolbar_title = 2131886115;
    public static final int ac_integration_guide_btn_txt_kakaotalk = 2131886116;
    public static final int ac_integration_guide_btn_txt_movement = 2131886117;
    public static final int ac_integration_guide_button_go_integration = 2131886118;
    public static final int ac_integration_guide_page_title = 2131886119;
    public static final int ac_integration_guide_txt_chatbot_name_coco = 2131886120;
    public static final int ac_integration_guide_txt_chatbot_name_mas = 2131886121;
    /**
     * The ac_mate_integration_ hint and msg entries for the friend code and the phone number are
     * four separate IDs, 2131886122 to 2131886125.
     */
    public static final int ac_mate_integration_body_hint_input_friend_code = 2131886122;
    public static final int ac_mate_integration_body_hint_input_phone_num = 2131886123;
    public static final int ac_mate_integration_body_msg_input_freind_code = 2131886124;
    public static final int ac_mate_integration_body_msg_input_phone_num = 2131886125;
    public static final int ac_mate_integration_body_txt_optional = 2131886126;
    public static final int ac_mate_integration_button_complete = 2131886127;
    public static final int ac_mate_integration_footer_desc_01 = 2131886128;
    public static final int ac_mate_integration_footer_desc_02 = 2131886129;
    public static final int ac_mate_integration_footer_desc_03 = 2131886130;
    public static final int ac_mate_integration_footer_title = 2131886131;
    public static final int ac_mate_integration_page_title = 2131886132;
    public static final int ac_mate_integration_popup_content = 2131886133;
    public static final int ac_mate_integration_popup_pos_button = 2131886134;
    public static final int ac_mate_integration_popup_title = 2131886135;
    public static final int ac_notice_setting_menu_title_notification = 2131886136;
    public static final int ac_policy_menu_community_guideline = 2131886137;
    public static final int ac_policy_menu_marketing = 2131886138;
    public static final int ac_policy_menu_opensource_license = 2131886139;
    public static final int ac_policy_menu_operation = 2131886140;
    public static final int ac_policy_menu_private = 2131886141;
    public static final int ac_policy_menu_service = 2131886142;
    public static final int ac_policy_page_title = 2131886143;
    public static final int ac_push_setting_menu_title_marketing = 2131886144;
    public static final int ac_push_setting_page_title = 2131886145;
    public static final int ac_reply_empty_title = 2131886146;
    public static final int ac_saved_content_empty_title = 2131886147;
    public static final int ac_saved_content_page_title = 2131886148;
    public static final int ac_scheme_dialog_app_update_msg = 2131886149;
    public static final int ac_scheme_dialog_app_update_title = 2131886150;
    public static final int ac_service_center_page_title = 2131886151;
    public static final int ac_setting_button_blocked_users = 2131886152;
    public static final int ac_setting_button_checked_feeds = 2131886153;
    public static final int ac_setting_button_customer_center = 2131886154;
    public static final int ac_setting_button_kakaotalk_integration = 2131886155;
    public static final int ac_setting_button_my_comments = 2131886156;
    public static final int ac_setting_button_notice = 2131886157;
    public static final int ac_setting_button_notification = 2131886158;
    public static final int ac_setting_button_private_info = 2131886159;
    public static final int ac_setting_button_security = 2131886160;
    public static final int ac_setting_page_title = 2131886161;
    /**
     * app_name at 2131886163 follows ac_setting_page_title with one value skipped.
     */
    public static final int app_name = 2131886163;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886178;
    /**
     * common_msg_error_text_contains_forbidden_word and its _for_nickname variant are two IDs one
     * apart, so code that shows the error picks one of them itself.
     */
    public static final int common_msg_error_text_contains_forbidden_word = 2131886195;
    public static final int common_msg_error_text_contains_forbidden_word_for_nickname = 2131886196;
    /**
     * The common_txt_btn_ entries run without a gap from 2131886200 to 2131886213.
     * label_btn_cancel and label_btn_close further down are separate IDs with their own values.
     */
    public static final int common_txt_btn_cancel = 2131886200;
    public static final int common_txt_btn_clear = 2131886201;
    public static final int common_txt_btn_close = 2131886202;
    public static final int common_txt_btn_complete = 2131886203;
    public static final int common_txt_btn_confirm = 2131886204;
    public static final int common_txt_btn_delete = 2131886205;
    public static final int common_txt_btn_exit = 2131886206;
    public static final int common_txt_btn_later = 2131886207;
    public static final int common_txt_btn_moveback = 2131886208;
    public static final int common_txt_btn_negative = 2131886209;
    public static final int common_txt_btn_positive = 2131886210;
    public static final int common_txt_btn_refresh = 2131886211;
    public static final int common_txt_btn_retry = 2131886212;
    public static final int common_txt_btn_update = 2131886213;
    public static final int continue_google = 2131886214;
    /**
     * default_transition_name at 2131886218 follows continue_google with three values skipped.
     */
    public static final int default_transition_name = 2131886218;
    public static final int default_web_client_id = 2131886219;
    /**
     * The desc_ entries form an unbroken run of 36 IDs, 2131886220 to 2131886255.
     */
    public static final int desc_agree_get_marketing_push = 2131886220;
    public static final int desc_backward = 2131886221;
    public static final int desc_chat_list_out_chatroom = 2131886222;
    public static final int desc_clear_agree_get_marketing_push = 2131886223;
    /**
     * desc_complete_report and desc_complete_report_en at 2131886224 and 2131886225 show the _en
     * pattern: two consecutive IDs that code chooses between explicitly.
     */
    public static final int desc_complete_report = 2131886224;
    public static final int desc_complete_report_en = 2131886225;
    public static final int desc_complete_sending_feedback = 2131886226;
    public static final int desc_complete_sending_feedback_en = 2131886227;
    public static final int desc_completed_image_download = 2131886228;
    public static final int desc_detail_what_was_the_puppy_like_to_you = 2131886229;
    public static final int desc_error_invalid_chatbot = 2131886230;
    public static final int desc_error_report = 2131886231;
    public static final int desc_failed_image_download = 2131886232;
    public static final int desc_hint_what_was_the_puppy_like_to_you = 2131886233;
    public static final int desc_input_feedback_hint = 2131886234;
    public static final int desc_input_feedback_hint_en = 2131886235;
    public static final int desc_input_hint_reply_comments = 2131886236;
    public static final int desc_marketing_doc = 2131886237;
    public static final int desc_network_error = 2131886238;
    public static final int desc_onboard_find_password = 2131886239;
    public static final int desc_onboard_register_email = 2131886240;
    public static final int desc_onboard_register_social = 2131886241;
    public static final int desc_password_confirm_end_icon = 2131886242;
    public static final int desc_password_end_icon = 2131886243;
    public static final int desc_please_report_problems = 2131886244;
    public static final int desc_please_report_problems_en = 2131886245;
    public static final int desc_privacy_doc = 2131886246;
    public static final int desc_rainbow_puppy_detail_bottom = 2131886247;
    public static final int desc_rainbowpuppy_intro = 2131886248;
    public static final int desc_rainbowpuppy_photos_invalid = 2131886249;
    public static final int desc_rainbowpuppy_photos_reach_limit_count = 2131886250;
    public static final int desc_report_problems_hint = 2131886251;
    public static final int desc_report_problems_hint_en = 2131886252;
    public static final int desc_service_doc = 2131886253;
    public static final int desc_what_is_your_rainbow_puppys_name = 2131886254;
    public static final int desc_what_was_the_puppy_like_to_you = 2131886255;
    /**
     * direct_message_button_txt skips 2131886256. label_dm_button (2131886369) is a different ID.
     */
    public static final int direct_message_button_txt = 2131886257;
    /**
     * disclaimer_confirm_text and its _en partner are consecutive, 2131886258 and 2131886259.
     */
    public static final int disclaimer_confirm_text = 2131886258;
    public static final int disclaimer_confirm_text_en = 2131886259;
    public static final int empty_feed_in_mate_detail = 2131886261;
    public static final int empty_feed_sub = 2131886262;
    public static final int empty_feed_title = 2131886263;
    public static final int error_kakaotalk_is_installed_but_not_connected_to_kakao_account = 2131886266;
    /**
     * These et_ entries are string IDs, unrelated to the et_ view IDs in R$id despite the shared
     * prefix. et_waiting_hint_message has its own _en partner at 2131886270.
     */
    public static final int et_hint_message_with_limit_input = 2131886267;
    public static final int et_hint_message_without_limit_input = 2131886268;
    public static final int et_waiting_hint_message = 2131886269;
    public static final int et_waiting_hint_message_en = 2131886270;
    /**
     * The format_ entries start at 2131886332, a jump of 62 after et_waiting_hint_message_en.
     * getString(int, Object...) fills only the placeholders that the stored text itself contains.
     */
    public static final int format_guestbook_title = 2131886332;
    public static final int format_my_guestbook_title = 2131886333;
    public static final int format_profile_guestbook_title = 2131886334;
    public static final int format_reply_title = 2131886335;
    public static final int format_underline = 2131886336;
    /**
     * The fr_ entries run consecutively from 2131886337 to 2131886340.
     */
    public static final int fr_image_dialog_toast_download_complete = 2131886337;
    public static final int fr_image_dialog_water_mark_txt = 2131886338;
    public static final int fr_main_mate_msg_title = 2131886339;
    public static final int fr_main_mate_txt_button_banner_total = 2131886340;
    /**
     * gcm_defaultSenderId through google_storage_bucket are six consecutive string IDs, 2131886341
     * to 2131886346. Their text is read through Resources like any other entry's.
     */
    public static final int gcm_defaultSenderId = 2131886341;
    public static final int go_to_the_membership_registration_screen = 2131886342;
    public static final int google_api_key = 2131886343;
    public static final int google_app_id = 2131886344;
    public static final int google_crash_reporting_api_key = 2131886345;
    public static final int google_storage_bucket = 2131886346;
    /**
     * The label_ entries run from 2131886352 to 2131886398, and the two lable_ entries continue at
     * 2131886399 and 2131886400. The lable_ spelling is part of those identifiers and must be used
     * as written.
     */
    public static final int label_all = 2131886352;
    public static final int label_btn_agreement = 2131886353;
    /**
     * label_btn_cancel, label_btn_close, label_btn_send_feedback and label_btn_send_report each
     * have an _en partner one value higher.
     */
    public static final int label_btn_cancel = 2131886354;
    public static final int label_btn_cancel_en = 2131886355;
    public static final int label_btn_clear = 2131886356;
    public static final int label_btn_close = 2131886357;
    public static final int label_btn_close_en = 2131886358;
    public static final int label_btn_confirm = 2131886359;
    public static final int label_btn_rainbow_puppy_info = 2131886360;
    public static final int label_btn_rainbow_puppy_photo = 2131886361;
    public static final int label_btn_send_feedback = 2131886362;
    public static final int label_btn_send_feedback_en = 2131886363;
    public static final int label_btn_send_report = 2131886364;
    public static final int label_btn_send_report_en = 2131886365;
    public static final int label_characteristics_and_memories = 2131886366;
    public static final int label_chat_list_out_chatroom_title = 2131886367;
    public static final int label_dislike = 2131886368;
    public static final int label_dm_button = 2131886369;
    public static final int label_do_reply = 2131886370;
    public static final int label_like = 2131886371;
    public static final int label_marketing_push_agreement = 2131886372;
    public static final int label_my_puppy = 2131886373;
    public static final int label_name_puppy_was_called_me = 2131886374;
    /**
     * The label_notification_detail_ and label_notification_title_ entries each cover activity,
     * announcement and dm. That makes six IDs in two consecutive groups of three.
     */
    public static final int label_notification_detail_activity = 2131886375;
    public static final int label_notification_detail_announcement = 2131886376;
    public static final int label_notification_detail_dm = 2131886377;
    public static final int label_notification_title_activity = 2131886378;
    public static final int label_notification_title_announcement = 2131886379;
    public static final int label_notification_title_dm = 2131886380;
    public static final int label_rainbow_puppy_info_input_invalid = 2131886381;
    public static final int label_rainbow_puppy_info_setting = 2131886382;
    public static final int label_rainbow_puppy_info_setting_profilepage = 2131886383;
    public static final int label_rainbow_puppy_info_username_custom = 2131886384;
    public static final int label_rainbow_puppy_info_username_custom_hint = 2131886385;
    public static final int label_rainbow_puppy_photo_setting_profilepage = 2131886386;
    public static final int label_rainbow_puppy_picture_setting = 2131886387;
    public static final int label_rainbow_puppy_picture_setting_description = 2131886388;
    public static final int label_rainbow_puppy_picture_setting_subtitle = 2131886389;
    /**
     * label_reply_by and label_reply_reply_by are two separate IDs, 2131886390 and 2131886391.
     */
    public static final int label_reply_by = 2131886390;
    public static final int label_reply_reply_by = 2131886391;
    public static final int label_send_feedback = 2131886392;
    public static final int label_send_feedback_en = 2131886393;
    public static final int label_setting_profile = 2131886394;
    public static final int label_show_all = 2131886395;
    public static final int label_skip_rainbow_puppy_pictures = 2131886396;
    public static final int label_sort_by_new = 2131886397;
    public static final int label_sort_by_popular = 2131886398;
    public static final int lable_chat_list_out_chatroom_nagative_btn = 2131886399;
    public static final int lable_chat_list_out_chatroom_positive_btn = 2131886400;
    /**
     * main_chat_chat_room_title_with_avatar and main_chat_chat_room_title_without_avatar are two
     * IDs, 2131886412 and 2131886413. The code that sets a title chooses between them.
     */
    public static final int main_chat_chat_room_title_with_avatar = 2131886412;
    public static final int main_chat_chat_room_title_without_avatar = 2131886413;
    /**
     * The mate_ entries run from 2131886414 to 2131886421. Each of the three bottom sheet strings
     * is followed by its _en partner.
     */
    public static final int mate_answer_content_transition = 2131886414;
    public static final int mate_search = 2131886415;
    public static final int mate_selection_bottom_sheet_dialog_fragment_title = 2131886416;
    public static final int mate_selection_bottom_sheet_dialog_fragment_title_en = 2131886417;
    public static final int mate_selection_bottom_sheet_user_description = 2131886418;
    public static final int mate_selection_bottom_sheet_user_description_en = 2131886419;
    public static final int mate_selection_bottom_sheet_user_name = 2131886420;
    public static final int mate_selection_bottom_sheet_user_name_en = 2131886421;
    public static final int menu_main_chat = 2131886442;
    public static final int menu_main_feed = 2131886443;
    public static final int menu_main_profile = 2131886444;
    /**
     * The notification_channel_default_ description, id and name entries are consecutive. The _id
     * entry is a string resource like the others, so code that wants its text must call getString
     * on it, not use 2131886512 itself.
     */
    public static final int notification_channel_default_description = 2131886511;
    public static final int notification_channel_default_id = 2131886512;
    public static final int notification_channel_default_name = 2131886513;
    public static final int project_id = 2131886521;
    /**
     * typetext_owner_name and typetext_puppy_name are consecutive, 2131886531 and 2131886532.
     */
    public static final int typetext_owner_name = 2131886531;
    public static final int typetext_puppy_name = 2131886532;
    /**
     * The last two entries, at 2131886534 and 2131886535, are separate title strings. 2131886535
     * is the highest value in this class.
     */
    public static final int view_chat_detail_link_webview_title_friendship = 2131886534;
    public static final int view_chat_detail_link_webview_title_lang_edu = 2131886535;

    /**
     * The private constructor leaves R$string as a holder of static fields only.
     */
    private R$string() {
    }
}
