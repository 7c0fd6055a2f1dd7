/*
 * Holds layout resource IDs, the ints that Activity.setContentView(int) and LayoutInflater.inflate
 * take to build a view tree. The names use prefixes such as activity_, fragment_, item_, dialog_
 * and popup_, but only the constant a caller passes decides which layout is inflated. Nothing in
 * this class links a layout to a screen class. The values rise with the names and leave gaps, so
 * none can be derived from another.
 */
package ai.raltelio.dearmate;

public final class R$layout {
    /**
     * activity_block to activity_notice run consecutively from 2131558428 to 2131558447.
     */
    public static final int activity_block = 2131558428;
    public static final int activity_chat_detail = 2131558429;
    public static final int activity_company = 2131558430;
    public static final int activity_content_detail = 2131558431;
    public static final int activity_edit_profile = 2131558432;
    public static final int activity_event_list = 2131558433;
    public static final int activity_guestbook = 2131558434;
    public static final int activity_inquire = 2131558435;
    public static final int activity_integration_guide = 2131558436;
    public static final int activity_lock = 2131558437;
    public static final int activity_login = 2131558438;
    public static final int activity_login_email = 2131558439;
    public static final int activity_main = 2131558440;
    public static final int activity_mate_answer = 2131558441;
    public static final int activity_mate_custom_detail = 2131558442;
    public static final int activity_mate_detail = 2131558443;
    public static final int activity_mate_integration = 2131558444;
    public static final int activity_my_reply = 2131558445;
    public static final int activity_new_chatbot_profile = 2131558446;
    public static final int activity_notice = 2131558447;
    /**
     * activity_password follows activity_notice with 2131558448 skipped. The run then continues to
     * activity_shorts_webview at 2131558463.
     */
    public static final int activity_password = 2131558449;
    public static final int activity_password_change = 2131558450;
    public static final int activity_policy = 2131558451;
    public static final int activity_privacy = 2131558452;
    public static final int activity_private = 2131558453;
    public static final int activity_profile_detail = 2131558454;
    public static final int activity_profile_notice = 2131558455;
    public static final int activity_push = 2131558456;
    public static final int activity_register = 2131558457;
    public static final int activity_reply_detail = 2131558458;
    public static final int activity_saved_content = 2131558459;
    public static final int activity_search = 2131558460;
    public static final int activity_service_center = 2131558461;
    public static final int activity_setting = 2131558462;
    public static final int activity_shorts_webview = 2131558463;
    /**
     * activity_terms at 2131558465 skips one value after activity_shorts_webview.
     */
    public static final int activity_terms = 2131558465;
    public static final int activity_today_answer = 2131558466;
    public static final int activity_today_list = 2131558467;
    public static final int activity_today_question = 2131558468;
    public static final int activity_today_request = 2131558469;
    public static final int activity_webview = 2131558470;
    /**
     * bottom_sheet_avatar_selection_compose and bottom_sheet_letter are consecutive layout IDs.
     * They are not the view ID R$id.bottomSheet (2131361916).
     */
    public static final int bottom_sheet_avatar_selection_compose = 2131558471;
    public static final int bottom_sheet_letter = 2131558472;
    /**
     * The dialog_ entries start at 2131558491, a jump of 19 after bottom_sheet_letter.
     */
    public static final int dialog_alert_default = 2131558491;
    public static final int dialog_chat_room_delete_popup = 2131558492;
    public static final int dialog_disclaimer = 2131558493;
    /**
     * Here empty is a layout ID. R$id.empty and R$color.empty are different resources with
     * different values.
     */
    public static final int empty = 2131558494;
    /**
     * The fragment_ entries run consecutively from fragment_alert at 2131558506 to
     * fragment_video_dialog at 2131558535.
     */
    public static final int fragment_alert = 2131558506;
    public static final int fragment_alert_feedback = 2131558507;
    public static final int fragment_alert_list = 2131558508;
    public static final int fragment_alert_report = 2131558509;
    public static final int fragment_auth_dialog = 2131558510;
    public static final int fragment_chat_emoji_menu = 2131558511;
    public static final int fragment_chat_menu = 2131558512;
    public static final int fragment_guide_dialog = 2131558513;
    public static final int fragment_image_dialog = 2131558514;
    public static final int fragment_inquire_bottom = 2131558515;
    public static final int fragment_main_chat = 2131558516;
    public static final int fragment_main_feed = 2131558517;
    public static final int fragment_main_mate = 2131558518;
    public static final int fragment_main_profile = 2131558519;
    public static final int fragment_password_find = 2131558520;
    public static final int fragment_password_reset = 2131558521;
    public static final int fragment_register_email = 2131558522;
    public static final int fragment_register_profile = 2131558523;
    public static final int fragment_register_social = 2131558524;
    public static final int fragment_search_input = 2131558525;
    public static final int fragment_search_result = 2131558526;
    public static final int fragment_search_result_follow = 2131558527;
    public static final int fragment_search_result_mate = 2131558528;
    public static final int fragment_search_result_popular = 2131558529;
    public static final int fragment_search_result_question = 2131558530;
    /**
     * fragment_set_rainbowpuppy, fragment_set_rainbowpuppy_p1 and fragment_set_rainbowpuppy_p2 are
     * three separate layouts at consecutive values. They are distinct from the view IDs
     * R$id.rainbowpuppy_p1 and R$id.rainbowpuppy_p2.
     */
    public static final int fragment_set_rainbowpuppy = 2131558531;
    public static final int fragment_set_rainbowpuppy_p1 = 2131558532;
    public static final int fragment_set_rainbowpuppy_p2 = 2131558533;
    public static final int fragment_today_date_bottom = 2131558534;
    public static final int fragment_video_dialog = 2131558535;
    /**
     * The item_ entries continue the same run from 2131558536 to item_video_controller at
     * 2131558609, and loading follows at 2131558610.
     */
    public static final int item_add_pic_and_3_puppies = 2131558536;
    public static final int item_add_pic_camera = 2131558537;
    public static final int item_alert_list = 2131558538;
    public static final int item_auth = 2131558539;
    public static final int item_banner_event = 2131558540;
    public static final int item_banner_event_list = 2131558541;
    public static final int item_block = 2131558542;
    public static final int item_chat = 2131558543;
    public static final int item_chat_date = 2131558544;
    public static final int item_chat_emoji = 2131558545;
    public static final int item_chat_emoji_menu = 2131558546;
    public static final int item_chat_emoji_popup = 2131558547;
    public static final int item_chat_quick_reply = 2131558548;
    public static final int item_chat_rainbowpuppy_setting = 2131558549;
    /**
     * The item_chat_receive_ entries occupy 2131558550 to 2131558561 and the item_chat_send_
     * entries occupy 2131558562 to 2131558565. Code that needs a given row layout must name its
     * constant explicitly.
     */
    public static final int item_chat_receive_birdy_image = 2131558550;
    public static final int item_chat_receive_card = 2131558551;
    public static final int item_chat_receive_card_button = 2131558552;
    public static final int item_chat_receive_image = 2131558553;
    public static final int item_chat_receive_label_link_buttons = 2131558554;
    public static final int item_chat_receive_letter = 2131558555;
    public static final int item_chat_receive_message = 2131558556;
    public static final int item_chat_receive_message_waiting = 2131558557;
    public static final int item_chat_receive_meta = 2131558558;
    public static final int item_chat_receive_n = 2131558559;
    public static final int item_chat_receive_sys_noti = 2131558560;
    public static final int item_chat_receive_video = 2131558561;
    public static final int item_chat_send_image = 2131558562;
    public static final int item_chat_send_message = 2131558563;
    public static final int item_chat_send_meta = 2131558564;
    public static final int item_chat_send_video = 2131558565;
    public static final int item_chip_mate = 2131558566;
    public static final int item_content_comment = 2131558567;
    public static final int item_content_comment_reply = 2131558568;
    public static final int item_content_empty = 2131558569;
    public static final int item_content_header = 2131558570;
    public static final int item_content_image = 2131558571;
    public static final int item_copy = 2131558572;
    public static final int item_date_bottom = 2131558573;
    public static final int item_feed_content = 2131558574;
    public static final int item_feedback_button = 2131558575;
    public static final int item_follower = 2131558576;
    public static final int item_guestbook = 2131558577;
    public static final int item_guide = 2131558578;
    public static final int item_img_puppy = 2131558579;
    public static final int item_inquire_bottom = 2131558580;
    public static final int item_main_mate = 2131558581;
    public static final int item_main_mate_add = 2131558582;
    public static final int item_main_mate_header = 2131558583;
    public static final int item_mate_answer = 2131558584;
    public static final int item_mate_content = 2131558585;
    public static final int item_mate_menu = 2131558586;
    public static final int item_my_reply = 2131558587;
    public static final int item_n_line_acrostic_poem = 2131558588;
    public static final int item_notice = 2131558589;
    public static final int item_plus_menu_button = 2131558590;
    public static final int item_plus_menus = 2131558591;
    public static final int item_profile_comment = 2131558592;
    /**
     * item_reply_child and item_reply_parent are two layouts one apart, 2131558593 and 2131558594.
     */
    public static final int item_reply_child = 2131558593;
    public static final int item_reply_parent = 2131558594;
    public static final int item_saved_content = 2131558595;
    public static final int item_search_content = 2131558596;
    public static final int item_search_keyword = 2131558597;
    public static final int item_search_mate = 2131558598;
    public static final int item_search_question = 2131558599;
    public static final int item_today_answer_comment = 2131558600;
    public static final int item_today_answer_header = 2131558601;
    public static final int item_today_list = 2131558602;
    public static final int item_today_question_header = 2131558603;
    public static final int item_today_question_mate = 2131558604;
    public static final int item_today_question_mine = 2131558605;
    public static final int item_today_question_user = 2131558606;
    public static final int item_user_follower = 2131558607;
    public static final int item_user_profile_comment = 2131558608;
    public static final int item_video_controller = 2131558609;
    /**
     * Here loading names a layout. R$style.Loading, with a capital L, is a style with a different
     * value.
     */
    public static final int loading = 2131558610;
    /**
     * The popup_ entries start at 2131558676, a jump of 66 after loading.
     */
    public static final int popup_chat_menu = 2131558676;
    public static final int popup_item_chat_menu = 2131558677;
    public static final int popup_item_chat_reply = 2131558678;
    /**
     * toolbar, the last entry at 2131558683, is a layout ID that shares its name with the view ID
     * R$id.toolbar.
     */
    public static final int toolbar = 2131558683;

    /**
     * The private constructor leaves R$layout with no instances; only its static fields are used.
     */
    private R$layout() {
    }
}
