/*
 * Holds view ID constants that layouts assign to views and that code passes to findViewById or
 * compares against View.getId. Each field is a static final int with a constant initializer, so
 * the values can serve as switch case labels. Java also copies them into each class that reads
 * them at compile time, so a class built against older values keeps those values until it is
 * rebuilt. findViewById searches only the hierarchy it is called on and returns null when no view
 * there carries the ID. The same constant may therefore name different views in different layouts.
 */
package ai.raltelio.dearmate;

public final class R$id {
    /**
     * MyProfileImage and MyProfileImageCard keep the capital initial they are declared with. Java
     * is case-sensitive, so they differ from look-alikes such as mateProfileImage (2131362306).
     */
    public static final int MyProfileImage = 2131361798;
    public static final int MyProfileImageCard = 2131361799;
    /**
     * The values jump from 2131361799 to 2131361880 here. The area_ entries then run consecutively
     * to area_topbar at 2131361891.
     */
    public static final int area_body = 2131361880;
    public static final int area_button = 2131361881;
    public static final int area_feedback_data = 2131361882;
    public static final int area_following_mates = 2131361883;
    public static final int area_footer = 2131361884;
    public static final int area_guide = 2131361885;
    public static final int area_guide_title = 2131361886;
    public static final int area_header = 2131361887;
    public static final int area_input = 2131361888;
    public static final int area_profile = 2131361889;
    public static final int area_profile_data = 2131361890;
    public static final int area_topbar = 2131361891;
    public static final int bannerView_event_bannerImg = 2131361899;
    /**
     * barrier and the four barrier_ entries are five distinct IDs, 2131361900 to 2131361904. When
     * two views in one hierarchy share an ID, findViewById returns only the first one it meets.
     */
    public static final int barrier = 2131361900;
    public static final int barrier_follow = 2131361901;
    public static final int barrier_indicator = 2131361902;
    public static final int barrier_logo = 2131361903;
    public static final int barrier_mate = 2131361904;
    public static final int bg_btn_chat = 2131361909;
    public static final int bg_camera = 2131361910;
    public static final int bg_view_dm = 2131361911;
    public static final int blockInputView = 2131361912;
    /**
     * bottom follows blockInputView with 2131361913 skipped.
     */
    public static final int bottom = 2131361914;
    public static final int bottomLine = 2131361915;
    public static final int bottomSheet = 2131361916;
    public static final int bottomSheetComposeView = 2131361917;
    /**
     * bt at 2131361927 is separate from bt_0 to bt_9, which run consecutively from 2131361928 to
     * 2131361937.
     */
    public static final int bt = 2131361927;
    /**
     * Mapping a digit to its view should go through these constants, for example a table of bt_0
     * to bt_9, and not through bt_0 plus the digit. The spacing is only a fact of these values:
     * bt_0 plus 10 gives 2131361938, which is already bt_answer.
     */
    public static final int bt_0 = 2131361928;
    public static final int bt_1 = 2131361929;
    public static final int bt_2 = 2131361930;
    public static final int bt_3 = 2131361931;
    public static final int bt_4 = 2131361932;
    public static final int bt_5 = 2131361933;
    public static final int bt_6 = 2131361934;
    public static final int bt_7 = 2131361935;
    public static final int bt_8 = 2131361936;
    public static final int bt_9 = 2131361937;
    public static final int bt_answer = 2131361938;
    public static final int bt_auth_code = 2131361939;
    public static final int bt_cancel = 2131361940;
    public static final int bt_confirm = 2131361941;
    public static final int bt_delete = 2131361942;
    public static final int bt_dm = 2131361943;
    public static final int bt_edit_info = 2131361944;
    public static final int bt_edit_photo = 2131361945;
    public static final int bt_email = 2131361946;
    public static final int bt_empty_follow = 2131361947;
    public static final int bt_find = 2131361948;
    public static final int bt_follow = 2131361949;
    public static final int bt_home = 2131361950;
    public static final int bt_login = 2131361951;
    public static final int bt_register = 2131361952;
    public static final int bt_request = 2131361953;
    public static final int bt_reset = 2131361954;
    public static final int bt_send_code = 2131361955;
    public static final int bt_setting_puppy = 2131361956;
    public static final int bt_setting_puppy_photo = 2131361957;
    public static final int bt_start = 2131361958;
    /**
     * The btn_ entries are distinct from the bt_ entries: btn_home is 2131361965 while bt_home is
     * 2131361950. A lookup with the wrong prefix finds a different view or none at all.
     */
    public static final int btn_camera = 2131361959;
    public static final int btn_chat = 2131361960;
    public static final int btn_chat_composeview = 2131361961;
    public static final int btn_go_integration = 2131361962;
    public static final int btn_go_kakaotalk_coco = 2131361963;
    public static final int btn_go_kakaotalk_mas = 2131361964;
    public static final int btn_home = 2131361965;
    public static final int btn_mate = 2131361966;
    public static final int btn_negative = 2131361967;
    public static final int btn_positive = 2131361968;
    public static final int btn_profile = 2131361969;
    /**
     * buttonImage and buttonTitle are two apart, and 2131361971 is not used in this class.
     */
    public static final int buttonImage = 2131361970;
    public static final int buttonTitle = 2131361972;
    public static final int button_backpressed = 2131361973;
    public static final int button_complete = 2131361974;
    public static final int buttons_composeView = 2131361975;
    public static final int camera_layout = 2131361978;
    public static final int cancel = 2131361979;
    public static final int captureArea = 2131361982;
    /**
     * cb_like (2131361984), iv_like (2131362268) and tv_like (2131362687) are three separate IDs,
     * so each view needs its own lookup.
     */
    public static final int cb_like = 2131361984;
    public static final int centerGuideline = 2131361987;
    public static final int chatMenuContainer = 2131361994;
    public static final int chatMenuRecyclerView = 2131361995;
    public static final int chatReplyContainer = 2131361996;
    public static final int chatReplyRecyclerView = 2131361997;
    public static final int chatRoomBackgroundImage = 2131361998;
    public static final int chatRoomTitle = 2131361999;
    public static final int chip = 2131362002;
    public static final int cl = 2131362005;
    public static final int cl_puppy_img = 2131362006;
    public static final int closeButton = 2131362011;
    public static final int collapsingToolbar = 2131362015;
    public static final int composeView = 2131362018;
    public static final int composeView_bottomArea = 2131362019;
    public static final int composeView_nicknames = 2131362020;
    public static final int confirmButton = 2131362023;
    public static final int container = 2131362028;
    /**
     * content is this package's own ID, not the platform's android.R.id.content. The two are
     * separate constants, and findViewById with one never finds a view tagged with the other.
     */
    public static final int content = 2131362029;
    public static final int contentContainer = 2131362030;
    public static final int coordinator = 2131362034;
    /**
     * The ctv_ entries run consecutively from ctv_age at 2131362038 to ctv_service at 2131362042.
     */
    public static final int ctv_age = 2131362038;
    public static final int ctv_all = 2131362039;
    public static final int ctv_marketing = 2131362040;
    public static final int ctv_privacy = 2131362041;
    public static final int ctv_service = 2131362042;
    public static final int date = 2131362049;
    public static final int description = 2131362059;
    public static final int emButton = 2131362088;
    public static final int email = 2131362089;
    /**
     * Here empty is a view ID. R$color.empty and R$layout.empty share the name, but they hold
     * other values and name other kinds of resource.
     */
    public static final int empty = 2131362091;
    public static final int emptyView = 2131362092;
    /**
     * The et_ entries run without a gap from 2131362098 to 2131362111. ev_input_friend_code, which
     * has a different prefix, continues at 2131362112.
     */
    public static final int et_code = 2131362098;
    public static final int et_comment = 2131362099;
    public static final int et_content = 2131362100;
    public static final int et_current = 2131362101;
    public static final int et_desc = 2131362102;
    public static final int et_email = 2131362103;
    public static final int et_message = 2131362104;
    public static final int et_nickname = 2131362105;
    public static final int et_puppy_name = 2131362106;
    public static final int et_pwd = 2131362107;
    public static final int et_pwd_confirm = 2131362108;
    public static final int et_search = 2131362109;
    public static final int et_title = 2131362110;
    public static final int et_user_name = 2131362111;
    public static final int ev_input_friend_code = 2131362112;
    public static final int eventButton = 2131362113;
    /**
     * The exo_ entries are ordinary view IDs. Their values are spread from 2131362127 to
     * 2131362148, with gaps between some of them.
     */
    public static final int exo_duration = 2131362127;
    public static final int exo_pause = 2131362142;
    public static final int exo_play = 2131362143;
    public static final int exo_position = 2131362146;
    public static final int exo_progress = 2131362148;
    public static final int extra = 2131362166;
    public static final int fail = 2131362168;
    public static final int google = 2131362194;
    /**
     * guide_end, guide_end_for_following_mates, guide_start and guide_start_for_following_mates
     * are four separate IDs at consecutive values, 2131362200 to 2131362203.
     */
    public static final int guide_end = 2131362200;
    public static final int guide_end_for_following_mates = 2131362201;
    public static final int guide_start = 2131362202;
    public static final int guide_start_for_following_mates = 2131362203;
    public static final int header = 2131362206;
    public static final int header_line = 2131362207;
    /**
     * The ib_ entries run without a gap from ib_bookmark at 2131362216 to ib_share at 2131362235.
     */
    public static final int ib_bookmark = 2131362216;
    public static final int ib_close = 2131362217;
    public static final int ib_close_click = 2131362218;
    public static final int ib_delete = 2131362219;
    public static final int ib_download = 2131362220;
    public static final int ib_edit = 2131362221;
    public static final int ib_first = 2131362222;
    public static final int ib_left = 2131362223;
    public static final int ib_menu = 2131362224;
    public static final int ib_more = 2131362225;
    public static final int ib_notice = 2131362226;
    public static final int ib_plus = 2131362227;
    public static final int ib_report = 2131362228;
    public static final int ib_resend = 2131362229;
    public static final int ib_right = 2131362230;
    public static final int ib_search = 2131362231;
    public static final int ib_second = 2131362232;
    public static final int ib_send = 2131362233;
    public static final int ib_setting = 2131362234;
    public static final int ib_share = 2131362235;
    public static final int image = 2131362243;
    public static final int imageCardView = 2131362244;
    /**
     * The iv_ entries run consecutively from 2131362263 to 2131362275.
     */
    public static final int iv_content = 2131362263;
    public static final int iv_dm = 2131362264;
    public static final int iv_google = 2131362265;
    public static final int iv_image = 2131362266;
    public static final int iv_kakao = 2131362267;
    public static final int iv_like = 2131362268;
    public static final int iv_logo = 2131362269;
    public static final int iv_naver = 2131362270;
    public static final int iv_profile = 2131362271;
    public static final int iv_puppy_img = 2131362272;
    public static final int iv_social = 2131362273;
    public static final int iv_top = 2131362274;
    public static final int iv_top_bg = 2131362275;
    public static final int kakao = 2131362278;
    public static final int label = 2131362279;
    public static final int lastMessageTransmissionTime = 2131362282;
    public static final int letterContent = 2131362287;
    public static final int letterSignature = 2131362288;
    public static final int letterTitleContainer = 2131362289;
    public static final int listview = 2131362296;
    public static final int ll = 2131362297;
    public static final int logoImage = 2131362298;
    public static final int mainComposeView = 2131362300;
    public static final int mateProfileImage = 2131362306;
    public static final int mateProfileImageCard = 2131362307;
    public static final int menu = 2131362329;
    public static final int messageCount = 2131362331;
    public static final int nLineAcrosticPoemRecyclerView = 2131362365;
    public static final int naver = 2131362366;
    public static final int nestedScrollView = 2131362374;
    public static final int newBadge = 2131362378;
    public static final int normal = 2131362384;
    public static final int noticeDescription = 2131362386;
    public static final int noticeTitle = 2131362387;
    /**
     * pb and pgb_loading are different IDs, 2131362414 and 2131362417.
     */
    public static final int pb = 2131362414;
    public static final int pgb_loading = 2131362417;
    public static final int pinImage = 2131362419;
    public static final int player_view = 2131362421;
    public static final int plusMenuIndicator = 2131362422;
    public static final int plusMenuRecyclerView = 2131362423;
    public static final int plusMenuViewPager = 2131362424;
    /**
     * puppyImg (2131362432) and puppy_img1 to puppy_img3 (2131362433 to 2131362435) are four
     * distinct IDs. The numbered three are consecutive, but picking one by index should still go
     * through the constants.
     */
    public static final int puppyImg = 2131362432;
    public static final int puppy_img1 = 2131362433;
    public static final int puppy_img2 = 2131362434;
    public static final int puppy_img3 = 2131362435;
    /**
     * rainbowpuppy_p1, rainbowpuppy_p2 and the two rainbowpuppy_setting_ entries are consecutive,
     * 2131362437 to 2131362440. rainbowpuppy_p1 is a view ID.
     * R$layout.fragment_set_rainbowpuppy_p1 is a layout ID with another value.
     */
    public static final int rainbowpuppy_p1 = 2131362437;
    public static final int rainbowpuppy_p2 = 2131362438;
    public static final int rainbowpuppy_setting_p1 = 2131362439;
    public static final int rainbowpuppy_setting_p2 = 2131362440;
    public static final int rb_all = 2131362442;
    public static final int rb_follow = 2131362443;
    public static final int recyclerViewChatContainer = 2131362445;
    public static final int replyImage = 2131362446;
    public static final int reveal = 2131362449;
    /**
     * rg_bot, rg_content, rg_latest and rg_popular are four distinct IDs, 2131362453 to
     * 2131362456, so a switch over them needs all four as separate cases.
     */
    public static final int rg_bot = 2131362453;
    public static final int rg_content = 2131362454;
    public static final int rg_latest = 2131362455;
    public static final int rg_popular = 2131362456;
    public static final int rhyme = 2131362457;
    /**
     * The rv_ entries run consecutively from rv_answer at 2131362466 to rv_reply at 2131362484.
     */
    public static final int rv_answer = 2131362466;
    public static final int rv_block = 2131362467;
    public static final int rv_button = 2131362468;
    public static final int rv_chat = 2131362469;
    public static final int rv_chips = 2131362470;
    public static final int rv_comment = 2131362471;
    public static final int rv_content = 2131362472;
    public static final int rv_emoji = 2131362473;
    public static final int rv_follow = 2131362474;
    public static final int rv_keyword = 2131362475;
    public static final int rv_mate = 2131362476;
    public static final int rv_menu = 2131362477;
    public static final int rv_notice = 2131362478;
    public static final int rv_pictures = 2131362479;
    public static final int rv_pwd = 2131362480;
    public static final int rv_question = 2131362481;
    public static final int rv_quick = 2131362482;
    public static final int rv_rate = 2131362483;
    public static final int rv_reply = 2131362484;
    public static final int same_level = 2131362485;
    /**
     * sc_chat, sc_marketing and sc_state are consecutive, 2131362489 to 2131362491.
     */
    public static final int sc_chat = 2131362489;
    public static final int sc_marketing = 2131362490;
    public static final int sc_state = 2131362491;
    public static final int searchButton = 2131362499;
    public static final int selectedReplyImage = 2131362512;
    public static final int senderName = 2131362514;
    public static final int senderProfileImage = 2131362515;
    public static final int sentence = 2131362516;
    public static final int separatingCard = 2131362517;
    public static final int shareButton = 2131362518;
    public static final int skipBtn = 2131362526;
    public static final int slideMenuDeleteButton = 2131362530;
    public static final int slideMenuPinButton = 2131362531;
    public static final int swipe = 2131362567;
    public static final int sysComposeView = 2131362568;
    public static final int tab = 2131362570;
    /**
     * A til_ entry and the et_ entry with the same suffix are separate IDs: til_pwd is 2131362609
     * while et_pwd is 2131362107, so each must be looked up with its own constant.
     */
    public static final int til_current = 2131362605;
    public static final int til_email = 2131362606;
    public static final int til_nickname = 2131362607;
    public static final int til_puppy_name = 2131362608;
    public static final int til_pwd = 2131362609;
    public static final int til_pwd_confirm = 2131362610;
    public static final int til_user_name = 2131362611;
    public static final int title = 2131362613;
    public static final int title_area = 2131362615;
    public static final int tl_indicator = 2131362617;
    /**
     * Here toolbar is a view ID. R$layout.toolbar (2131558683) is a layout ID with the same name.
     */
    public static final int toolbar = 2131362619;
    public static final int toolbar_title = 2131362620;
    public static final int touch_outside = 2131362623;
    /**
     * The tv_ entries form the longest unbroken run in this class, 98 IDs from tv_address at
     * 2131362632 to tv_withdraw at 2131362729.
     */
    public static final int tv_address = 2131362632;
    public static final int tv_address_tag = 2131362633;
    public static final int tv_all = 2131362634;
    public static final int tv_auth = 2131362635;
    public static final int tv_birth = 2131362636;
    public static final int tv_birth_tag = 2131362637;
    public static final int tv_block = 2131362638;
    public static final int tv_camera = 2131362639;
    public static final int tv_cancel = 2131362640;
    public static final int tv_center = 2131362641;
    public static final int tv_ceo = 2131362642;
    public static final int tv_ceo_tag = 2131362643;
    public static final int tv_comment = 2131362644;
    public static final int tv_commnunity = 2131362645;
    public static final int tv_company = 2131362646;
    public static final int tv_content = 2131362647;
    public static final int tv_copy = 2131362648;
    public static final int tv_count_char = 2131362649;
    public static final int tv_current = 2131362650;
    public static final int tv_date = 2131362651;
    public static final int tv_desc = 2131362652;
    public static final int tv_desc_error = 2131362653;
    public static final int tv_dislike = 2131362654;
    public static final int tv_dismiss_notice = 2131362655;
    public static final int tv_dm_tag = 2131362656;
    public static final int tv_email = 2131362657;
    public static final int tv_empty_follow = 2131362658;
    public static final int tv_find_pwd = 2131362659;
    public static final int tv_follow = 2131362660;
    /**
     * Each tv_footer_desc_ entry and its _prefix partner are two separate IDs, one apart, so the
     * text and its prefix are looked up as different views.
     */
    public static final int tv_footer_desc_01 = 2131362661;
    public static final int tv_footer_desc_01_prefix = 2131362662;
    public static final int tv_footer_desc_02 = 2131362663;
    public static final int tv_footer_desc_02_prefix = 2131362664;
    public static final int tv_footer_desc_03 = 2131362665;
    public static final int tv_footer_desc_03_prefix = 2131362666;
    public static final int tv_footer_title = 2131362667;
    public static final int tv_forgot_pwd = 2131362668;
    public static final int tv_hashtag = 2131362669;
    public static final int tv_home = 2131362670;
    public static final int tv_home_tag = 2131362671;
    public static final int tv_img_desc = 2131362672;
    public static final int tv_img_label = 2131362673;
    public static final int tv_img_label_bg = 2131362674;
    public static final int tv_img_label_count = 2131362675;
    public static final int tv_inquire = 2131362676;
    public static final int tv_intro = 2131362677;
    public static final int tv_kakaotalk_integration = 2131362678;
    public static final int tv_label = 2131362679;
    /**
     * tv_label1, tv_label1_sub, tv_label1_sub1, tv_label2, tv_label3, tv_label3_sub1 and
     * tv_label_desc are seven distinct IDs, 2131362680 to 2131362686.
     */
    public static final int tv_label1 = 2131362680;
    public static final int tv_label1_sub = 2131362681;
    public static final int tv_label1_sub1 = 2131362682;
    public static final int tv_label2 = 2131362683;
    public static final int tv_label3 = 2131362684;
    public static final int tv_label3_sub1 = 2131362685;
    public static final int tv_label_desc = 2131362686;
    public static final int tv_like = 2131362687;
    public static final int tv_list = 2131362688;
    public static final int tv_logout = 2131362689;
    public static final int tv_marketing_doc = 2131362690;
    public static final int tv_mate = 2131362691;
    public static final int tv_msg_for_friend_code = 2131362692;
    public static final int tv_name = 2131362693;
    public static final int tv_name_tag = 2131362694;
    public static final int tv_nickname = 2131362695;
    public static final int tv_notice = 2131362696;
    public static final int tv_number = 2131362697;
    public static final int tv_number_tag = 2131362698;
    public static final int tv_page = 2131362699;
    public static final int tv_page_num = 2131362700;
    public static final int tv_page_title = 2131362701;
    public static final int tv_password = 2131362702;
    public static final int tv_policy = 2131362703;
    public static final int tv_privacy = 2131362704;
    public static final int tv_privacy_doc = 2131362705;
    public static final int tv_private = 2131362706;
    public static final int tv_profile = 2131362707;
    public static final int tv_puppy_desc = 2131362708;
    public static final int tv_push = 2131362709;
    public static final int tv_pwd = 2131362710;
    public static final int tv_pwd_confirm = 2131362711;
    public static final int tv_question = 2131362712;
    public static final int tv_register = 2131362713;
    public static final int tv_reply = 2131362714;
    public static final int tv_request = 2131362715;
    public static final int tv_reset = 2131362716;
    public static final int tv_saved = 2131362717;
    public static final int tv_service = 2131362718;
    public static final int tv_service_doc = 2131362719;
    public static final int tv_skip = 2131362720;
    public static final int tv_source = 2131362721;
    public static final int tv_state = 2131362722;
    public static final int tv_tag = 2131362723;
    public static final int tv_text = 2131362724;
    public static final int tv_time = 2131362725;
    public static final int tv_title = 2131362726;
    public static final int tv_type = 2131362727;
    public static final int tv_type_tag = 2131362728;
    public static final int tv_withdraw = 2131362729;
    /**
     * unReadMessageCount (2131362730) and messageCount (2131362331) are separate IDs despite their
     * similar names.
     */
    public static final int unReadMessageCount = 2131362730;
    public static final int upper_space = 2131362735;
    public static final int userInput = 2131362738;
    public static final int v_button_dividing_line = 2131362739;
    public static final int v_buttonline = 2131362740;
    public static final int view = 2131362743;
    public static final int view_1 = 2131362744;
    public static final int view_bottom = 2131362745;
    public static final int view_boundary = 2131362746;
    public static final int view_content = 2131362747;
    public static final int view_dm = 2131362748;
    public static final int view_dm_tag = 2131362749;
    public static final int view_empty_follow = 2131362750;
    public static final int view_follow = 2131362751;
    /**
     * view_profile at 2131362753 follows view_follow with 2131362752 skipped.
     */
    public static final int view_profile = 2131362753;
    public static final int view_question_boundary = 2131362754;
    public static final int view_title = 2131362755;
    /**
     * vp_content, vp_guide and vp_search are consecutive, 2131362763 to 2131362765.
     */
    public static final int vp_content = 2131362763;
    public static final int vp_guide = 2131362764;
    public static final int vp_search = 2131362765;
    public static final int waitingImage = 2131362766;
    public static final int waterMark = 2131362767;
    /**
     * webview, the last entry, holds 2131362769, the highest value in this class.
     */
    public static final int webview = 2131362769;

    /**
     * The private constructor leaves R$id as a holder of static fields only.
     */
    private R$id() {
    }
}
