/*
 * Holds drawable resource IDs as int constants for calls such as ContextCompat.getDrawable,
 * ImageView.setImageResource or View.setBackgroundResource. In this listing the values rise with
 * the names but leave gaps, so no ID can be worked out by arithmetic on another. Every field is an
 * int, so the compiler accepts a drawable ID where a color, string or view ID is expected. Only
 * the class that holds a field shows what kind of resource it names.
 */
package ai.raltelio.dearmate;

public final class R$drawable {
    /**
     * badge, the first entry, holds 2131230835. The bg_ entries after it run without a gap up to
     * bg_white_stroke_systemgrey06_radius_20 at 2131230913, and bi_camera_fill continues at
     * 2131230914.
     */
    public static final int badge = 2131230835;
    public static final int bg_alert_negative = 2131230836;
    public static final int bg_alert_positive = 2131230837;
    public static final int bg_attach_video = 2131230838;
    public static final int bg_black_48_radius_31 = 2131230839;
    public static final int bg_bottom_feed = 2131230840;
    public static final int bg_bottom_radius_10 = 2131230841;
    public static final int bg_bottom_sheet_top = 2131230842;
    public static final int bg_bottom_toolbar = 2131230843;
    /**
     * bg_button, bg_button_active, bg_button_disable and bg_button_normal_40 are four separate
     * IDs. Nothing in this class ties them together, so code that moves between them passes each
     * constant itself.
     */
    public static final int bg_button = 2131230844;
    public static final int bg_button_active = 2131230845;
    public static final int bg_button_disable = 2131230846;
    public static final int bg_button_normal_40 = 2131230847;
    public static final int bg_camera_stroke_systemgrey05_radius_16 = 2131230848;
    public static final int bg_chat_notification_rectangle_label = 2131230849;
    public static final int bg_chat_receive_message = 2131230850;
    public static final int bg_chat_send_message = 2131230851;
    public static final int bg_check_selector_24 = 2131230852;
    public static final int bg_chip_checked = 2131230853;
    public static final int bg_chip_unchecked = 2131230854;
    public static final int bg_copy_radius_8 = 2131230855;
    public static final int bg_edittext_base = 2131230856;
    public static final int bg_edittext_chatroom_selector = 2131230857;
    public static final int bg_edittext_disable = 2131230858;
    public static final int bg_edittext_selector = 2131230859;
    public static final int bg_f7f4fd_radius_30 = 2131230860;
    public static final int bg_feedback = 2131230861;
    public static final int bg_follower = 2131230862;
    public static final int bg_keycolor01_radius_12 = 2131230863;
    public static final int bg_keycolor01_radius_20 = 2131230864;
    public static final int bg_keycolor_radius_20 = 2131230865;
    public static final int bg_keycolor_radius_8 = 2131230866;
    public static final int bg_keycolor_radius_8_ripple = 2131230867;
    public static final int bg_login_google = 2131230868;
    public static final int bg_login_kakao = 2131230869;
    public static final int bg_login_naver = 2131230870;
    public static final int bg_oval_feedback_selector = 2131230871;
    public static final int bg_oval_keycolor = 2131230872;
    public static final int bg_oval_system06 = 2131230873;
    public static final int bg_profile_image = 2131230874;
    public static final int bg_radius_30_bottom_sheet_header = 2131230875;
    public static final int bg_rainbowpuppy_profile_image = 2131230876;
    public static final int bg_rectangle_border_radius_8_5c46e6 = 2131230877;
    public static final int bg_rectangle_bottom_border_bg_comment_bar = 2131230878;
    public static final int bg_rectangle_radius_20 = 2131230879;
    public static final int bg_rectangle_radius_20_border_keycolor03 = 2131230880;
    public static final int bg_right_system06 = 2131230881;
    public static final int bg_round_box_05_grey05 = 2131230882;
    public static final int bg_round_box_05_keycolor01 = 2131230883;
    public static final int bg_round_box_05_white_border_keycolor03 = 2131230884;
    public static final int bg_round_box_08_error = 2131230885;
    public static final int bg_round_box_100_grey06 = 2131230886;
    public static final int bg_round_box_10_white = 2131230887;
    public static final int bg_round_box_14_content_color = 2131230888;
    public static final int bg_round_box_28_white02 = 2131230889;
    /**
     * bg_splash and bg_splash_gradient are two separate consecutive IDs, 2131230890 and
     * 2131230891.
     */
    public static final int bg_splash = 2131230890;
    public static final int bg_splash_gradient = 2131230891;
    public static final int bg_stroke_keycolor01_20_radius_4 = 2131230892;
    public static final int bg_stroke_keycolor01_radius_12 = 2131230893;
    public static final int bg_stroke_keycolor_radius_18 = 2131230894;
    public static final int bg_stroke_systemgrey05_radius_8 = 2131230895;
    public static final int bg_submit_button = 2131230896;
    public static final int bg_switch_ios_thumb = 2131230897;
    public static final int bg_switch_ios_track = 2131230898;
    public static final int bg_systemblack_40_radius_13 = 2131230899;
    public static final int bg_systemgrey03_radius_16 = 2131230900;
    public static final int bg_systemgrey06_radius_10 = 2131230901;
    public static final int bg_systemgrey06_radius_14 = 2131230902;
    public static final int bg_tab_default_radius_13 = 2131230903;
    public static final int bg_today_list = 2131230904;
    public static final int bg_today_question = 2131230905;
    public static final int bg_today_question_new = 2131230906;
    public static final int bg_top_radius_10 = 2131230907;
    public static final int bg_top_systmgrey06 = 2131230908;
    public static final int bg_transparent = 2131230909;
    public static final int bg_white_radius_14 = 2131230910;
    public static final int bg_white_radius_28 = 2131230911;
    public static final int bg_white_ripple = 2131230912;
    public static final int bg_white_stroke_systemgrey06_radius_20 = 2131230913;
    /**
     * The next value after bi_camera_fill at 2131230914 is 2131230945. This is the first break in
     * the sequence since badge.
     */
    public static final int bi_camera_fill = 2131230914;
    /**
     * The component_icon_ entries run from 2131230945 to 2131230954 with no gap, and delete_photo
     * continues at 2131230955.
     */
    public static final int component_icon_back_24 = 2131230945;
    public static final int component_icon_bookmark_24_nopadding = 2131230946;
    public static final int component_icon_cancel_14 = 2131230947;
    public static final int component_icon_comment_20_nopadding = 2131230948;
    public static final int component_icon_delete_24 = 2131230949;
    public static final int component_icon_edit_24 = 2131230950;
    public static final int component_icon_favorite_24_nopadding = 2131230951;
    public static final int component_icon_play_24 = 2131230952;
    public static final int component_icon_refresh_14 = 2131230953;
    public static final int component_icon_report_24 = 2131230954;
    public static final int delete_photo = 2131230955;
    /**
     * gridicons_pin_off_24 and gridicons_pin_on_24 are two separate IDs, 2131231042 and
     * 2131231043, after a jump from 2131230955. Which one appears depends only on the constant the
     * caller passes.
     */
    public static final int gridicons_pin_off_24 = 2131231042;
    public static final int gridicons_pin_on_24 = 2131231043;
    public static final int ic_arrow_down2 = 2131231044;
    public static final int ic_arrow_down_11 = 2131231045;
    public static final int ic_arrow_down_24 = 2131231046;
    public static final int ic_arrow_left_slide = 2131231047;
    public static final int ic_arrow_right_13 = 2131231048;
    public static final int ic_arrow_right_slide = 2131231049;
    public static final int ic_arrow_up_11 = 2131231050;
    public static final int ic_arrow_up_24 = 2131231051;
    public static final int ic_attach_video = 2131231052;
    /**
     * ic_back, icon_28_back and component_icon_back_24 are three distinct IDs (2131231053,
     * 2131231173 and 2131230945) despite their similar names.
     */
    public static final int ic_back = 2131231053;
    public static final int ic_backspace = 2131231054;
    public static final int ic_badge_hot = 2131231055;
    /**
     * ic_bookmark_check, ic_bookmark_ripple and ic_bookmark_uncheck are consecutive.
     * ic_unbookmark_ripple sits far away at 2131231152 because the values here rise with the
     * names, not with any grouping by meaning.
     */
    public static final int ic_bookmark_check = 2131231056;
    public static final int ic_bookmark_ripple = 2131231057;
    public static final int ic_bookmark_uncheck = 2131231058;
    public static final int ic_camera = 2131231059;
    public static final int ic_chat_activation = 2131231060;
    public static final int ic_chat_deactivation = 2131231061;
    public static final int ic_chat_left = 2131231062;
    public static final int ic_chatting = 2131231063;
    public static final int ic_check_blue = 2131231064;
    /**
     * The value 2131231066 is skipped between ic_circle_dm and ic_close. This is one of several
     * one-value gaps in this class.
     */
    public static final int ic_circle_dm = 2131231065;
    public static final int ic_close = 2131231067;
    public static final int ic_close_14 = 2131231068;
    public static final int ic_close_20 = 2131231069;
    public static final int ic_comment = 2131231070;
    public static final int ic_comment_16 = 2131231071;
    public static final int ic_comment_16_ripple = 2131231072;
    public static final int ic_comment_ripple = 2131231073;
    public static final int ic_copyright = 2131231074;
    public static final int ic_direct_message_02 = 2131231075;
    public static final int ic_dm_small = 2131231076;
    public static final int ic_download = 2131231077;
    public static final int ic_edit = 2131231078;
    public static final int ic_edit_ripple = 2131231079;
    public static final int ic_event = 2131231080;
    public static final int ic_extra_camera = 2131231081;
    public static final int ic_feed_activation = 2131231082;
    public static final int ic_feed_deactivation = 2131231083;
    public static final int ic_google = 2131231084;
    public static final int ic_home_activation = 2131231085;
    public static final int ic_home_deactivation = 2131231086;
    public static final int ic_important = 2131231087;
    /**
     * ic_like_10, ic_like_16 and ic_like_24 and their ripple forms run from 2131231089 to
     * 2131231094. ic_like_10 follows ic_important with 2131231088 skipped.
     */
    public static final int ic_like_10 = 2131231089;
    public static final int ic_like_16 = 2131231090;
    public static final int ic_like_24 = 2131231091;
    public static final int ic_like_ripple_10 = 2131231092;
    public static final int ic_like_ripple_16 = 2131231093;
    public static final int ic_like_ripple_24 = 2131231094;
    public static final int ic_logo_112 = 2131231095;
    public static final int ic_logo_kakao = 2131231096;
    public static final int ic_logo_naver = 2131231097;
    public static final int ic_logo_xml = 2131231098;
    /**
     * ic_mate_add at 2131231102 follows ic_logo_xml at 2131231098, skipping three values.
     */
    public static final int ic_mate_add = 2131231102;
    public static final int ic_mate_answer_all = 2131231103;
    public static final int ic_mate_menu_select = 2131231104;
    public static final int ic_mate_menu_unselect = 2131231105;
    public static final int ic_more_20 = 2131231106;
    public static final int ic_more_3dot = 2131231107;
    /**
     * The ic_nav_ selector entries start at 2131231112, four values past ic_more_3dot.
     */
    public static final int ic_nav_chat_selector = 2131231112;
    public static final int ic_nav_feed_selector = 2131231113;
    public static final int ic_nav_home_selector = 2131231114;
    public static final int ic_nav_profile_selector = 2131231115;
    public static final int ic_new = 2131231116;
    public static final int ic_new_badge = 2131231117;
    /**
     * ic_password_invisible, ic_password_selector and ic_password_visible are three IDs, one
     * apart. R$color.icon_password is a different kind of resource with its own value, 2131099819.
     */
    public static final int ic_password_invisible = 2131231118;
    public static final int ic_password_selector = 2131231119;
    public static final int ic_password_visible = 2131231120;
    public static final int ic_pause = 2131231121;
    public static final int ic_pin = 2131231122;
    public static final int ic_placeholder_4_3 = 2131231123;
    public static final int ic_placeholder_bot = 2131231124;
    public static final int ic_placeholder_profile = 2131231125;
    public static final int ic_placeholder_user = 2131231126;
    public static final int ic_placeholer_1_1 = 2131231127;
    public static final int ic_play = 2131231128;
    public static final int ic_plus_20 = 2131231129;
    public static final int ic_plus_mate = 2131231130;
    public static final int ic_profile__activation = 2131231131;
    public static final int ic_profile_deactivation = 2131231132;
    public static final int ic_replay_video_56 = 2131231133;
    public static final int ic_report = 2131231134;
    public static final int ic_right_arrow = 2131231135;
    public static final int ic_ring_grey06 = 2131231136;
    public static final int ic_ring_grey06_keycolor_selector = 2131231137;
    public static final int ic_ring_keycolor_small = 2131231138;
    public static final int ic_scrubber_circle = 2131231139;
    public static final int ic_search = 2131231140;
    public static final int ic_search_ripple = 2131231141;
    public static final int ic_setting = 2131231142;
    public static final int ic_setting_ripple = 2131231143;
    public static final int ic_share = 2131231144;
    public static final int ic_splash_logo_txt = 2131231145;
    public static final int ic_submit_activation = 2131231146;
    public static final int ic_submit_deactivation = 2131231147;
    public static final int ic_thumb_down = 2131231148;
    public static final int ic_thumb_up = 2131231149;
    public static final int ic_today_question_new = 2131231150;
    public static final int ic_trash = 2131231151;
    public static final int ic_unbookmark_ripple = 2131231152;
    public static final int ic_uncheck_24 = 2131231153;
    /**
     * The ic_unlike_ entries follow the same pattern as ic_like_: sizes 10, 16 and 24, then the
     * ripple forms, from 2131231154 to 2131231159.
     */
    public static final int ic_unlike_10 = 2131231154;
    public static final int ic_unlike_16 = 2131231155;
    public static final int ic_unlike_24 = 2131231156;
    public static final int ic_unlike_ripple_10 = 2131231157;
    public static final int ic_unlike_ripple_16 = 2131231158;
    public static final int ic_unlike_ripple_24 = 2131231159;
    public static final int ic_warning = 2131231160;
    public static final int ic_warning_notification = 2131231161;
    public static final int ico_kakaotalk_16 = 2131231162;
    /**
     * icon (2131231163) is a drawable ID, while R$mipmap.ic_launcher (2131689472) is a mipmap ID.
     * Both are read through Resources, but they name different resources.
     */
    public static final int icon = 2131231163;
    public static final int icon_10_send = 2131231164;
    public static final int icon_14_alarm_off = 2131231165;
    public static final int icon_16_arrow = 2131231166;
    public static final int icon_16_down = 2131231167;
    public static final int icon_20_bookmark = 2131231168;
    public static final int icon_20_close = 2131231169;
    public static final int icon_20_comment = 2131231170;
    public static final int icon_20_favorite_default = 2131231171;
    public static final int icon_24_add = 2131231172;
    public static final int icon_28_back = 2131231173;
    /**
     * icon_alarm_off, icon_alarm_off_24, icon_alarm_on and icon_alarm_on_24 are four IDs from
     * 2131231174 to 2131231177. icon_14_alarm_off at 2131231165 is a fifth, separate one.
     */
    public static final int icon_alarm_off = 2131231174;
    public static final int icon_alarm_off_24 = 2131231175;
    public static final int icon_alarm_on = 2131231176;
    public static final int icon_alarm_on_24 = 2131231177;
    public static final int icon_all = 2131231178;
    public static final int icon_all_pressed = 2131231179;
    public static final int icon_badge_ai = 2131231180;
    public static final int icon_badge_like = 2131231181;
    public static final int icon_badge_sad = 2131231182;
    public static final int icon_delete_24 = 2131231183;
    public static final int icon_sound_off = 2131231184;
    public static final int icon_sound_on = 2131231185;
    /**
     * The img_ entries run without a gap from 2131231186 to 2131231203.
     */
    public static final int img_banner_kakao_integration = 2131231186;
    public static final int img_empty = 2131231187;
    public static final int img_integration_guide = 2131231188;
    public static final int img_integration_guide_title = 2131231189;
    public static final int img_kakao_integraion_top_bg = 2131231190;
    public static final int img_pin = 2131231191;
    public static final int img_placeholder_01 = 2131231192;
    public static final int img_placeholder_02 = 2131231193;
    public static final int img_rainbow_puppy_empty = 2131231194;
    public static final int img_sample_mate = 2131231195;
    public static final int img_send_message = 2131231196;
    public static final int img_test_profile = 2131231197;
    /**
     * img_tutorial_1 to img_tutorial_3 are consecutive, 2131231198 to 2131231200. A page index
     * should still map to them through the named constants, because nothing here promises that
     * spacing.
     */
    public static final int img_tutorial_1 = 2131231198;
    public static final int img_tutorial_2 = 2131231199;
    public static final int img_tutorial_3 = 2131231200;
    public static final int img_txt_input = 2131231201;
    public static final int img_un_pin = 2131231202;
    public static final int img_user_placeholder_with_border = 2131231203;
    /**
     * indicator_dot, indicator_selected_dot and indicator_un_selected_dot are three consecutive,
     * separate IDs, 2131231204 to 2131231206.
     */
    public static final int indicator_dot = 2131231204;
    public static final int indicator_selected_dot = 2131231205;
    public static final int indicator_un_selected_dot = 2131231206;
    public static final int left_icon_slide_24 = 2131231207;
    /**
     * mate_selection_bottom_sheet_background at 2131231217 follows left_icon_slide_24 with nine
     * values skipped.
     */
    public static final int mate_selection_bottom_sheet_background = 2131231217;
    /**
     * placeholders_chatlist_chatbot jumps to 2131231280 from 2131231217.
     */
    public static final int placeholders_chatlist_chatbot = 2131231280;
    public static final int profile_img_default = 2131231281;
    public static final int profile_pet = 2131231282;
    public static final int right_icon_slide_24 = 2131231283;
    /**
     * user_fill at 2131231287 skips three values after right_icon_slide_24. The last four entries
     * then run consecutively up to waiting_message_transparency at 2131231290.
     */
    public static final int user_fill = 2131231287;
    public static final int vector_64_stroke = 2131231288;
    public static final int video_camera_1 = 2131231289;
    public static final int waiting_message_transparency = 2131231290;

    /**
     * The private constructor leaves R$drawable with no instances; code reads its static fields
     * directly.
     */
    private R$drawable() {
    }
}
