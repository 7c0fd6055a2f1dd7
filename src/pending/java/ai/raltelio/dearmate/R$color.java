/*
 * Holds color resource IDs as compile-time int constants. Each value names a color resource and is
 * not the color itself: code gets the ARGB int by passing the ID to Resources.getColor or
 * ContextCompat.getColor. Both the ID and the color are plain ints. Handing an ID straight to a
 * setter that expects a color therefore compiles, and it draws a wrong color without raising any
 * error.
 */
package ai.raltelio.dearmate;

public final class R$color {
    /**
     * Like every field here, _19000000 is a resource ID, 2131099648, and it yields a color only
     * after it goes through Resources.
     */
    public static final int _19000000 = 2131099648;
    public static final int _26000000 = 2131099649;
    public static final int _33000000 = 2131099650;
    public static final int _33333333 = 2131099651;
    public static final int _33ffffff = 2131099652;
    public static final int _4c3c3c43 = 2131099653;
    public static final int _5c45e6 = 2131099654;
    public static final int _652eff = 2131099655;
    public static final int _66000000 = 2131099656;
    public static final int _6b000000 = 2131099657;
    public static final int _8190ea = 2131099658;
    public static final int _828293 = 2131099659;
    public static final int _8e8e93 = 2131099660;
    public static final int _99000000 = 2131099661;
    public static final int _a2a2a2 = 2131099662;
    public static final int _c805c0 = 2131099663;
    public static final int _dedafa = 2131099664;
    public static final int _f1f1f1 = 2131099665;
    public static final int _f5f5f8 = 2131099666;
    public static final int _f7f4fd = 2131099667;
    public static final int _ff5151 = 2131099668;
    public static final int _ffeff4 = 2131099669;
    public static final int _ffffff = 2131099670;
    /**
     * The values jump from 2131099670 to 2131099704 here. The IDs are not a dense range, so they
     * cannot be iterated over or computed from one another by an offset.
     */
    public static final int bg_chat_function_02 = 2131099704;
    public static final int bg_comment_bar = 2131099705;
    public static final int bg_content = 2131099706;
    public static final int bg_copy = 2131099707;
    public static final int bg_empty = 2131099708;
    public static final int bg_input_disable = 2131099709;
    public static final int bg_kakao_login = 2131099710;
    public static final int bg_message = 2131099711;
    public static final int bg_naver_login = 2131099712;
    public static final int bg_sender_message = 2131099713;
    public static final int bg_track_unchecked = 2131099714;
    public static final int bg_trash_button = 2131099715;
    public static final int black = 2131099716;
    public static final int black3_systemgrey03_checked = 2131099717;
    public static final int black3_systemgrey_checked = 2131099718;
    public static final int bottom_sheet_header = 2131099719;
    /**
     * The values jump again here, from 2131099719 to 2131099747.
     */
    public static final int default_black = 2131099747;
    public static final int default_black_48 = 2131099748;
    public static final int default_black_54 = 2131099749;
    public static final int default_black_96 = 2131099750;
    public static final int default_grey = 2131099751;
    public static final int dialog_dividing_line = 2131099790;
    public static final int dialog_message = 2131099791;
    public static final int dim = 2131099792;
    /**
     * The name empty also appears in R$id (2131362091) and in R$layout (2131558494). The three
     * values differ and all three are int, so only the class prefix tells which resource is meant,
     * and the compiler cannot catch a mix-up.
     */
    public static final int empty = 2131099797;
    public static final int etc_badge_msg = 2131099800;
    public static final int etc_badge_new = 2131099801;
    public static final int etc_error = 2131099802;
    public static final int etc_link = 2131099803;
    public static final int google_login_stroke = 2131099814;
    public static final int helper_text_color = 2131099815;
    public static final int icon_like = 2131099818;
    public static final int icon_password = 2131099819;
    public static final int icon_tab_default = 2131099820;
    public static final int input_enabled = 2131099821;
    public static final int input_enabled_chatroom = 2131099822;
    public static final int kakao_login_text = 2131099823;
    /**
     * keycolor01_20, keycolor01_40 and keycolor01_60 are three separate resources with consecutive
     * IDs. This class declares no plain keycolor01 entry for code to refer to.
     */
    public static final int keycolor01_20 = 2131099824;
    public static final int keycolor01_40 = 2131099825;
    public static final int keycolor01_60 = 2131099826;
    public static final int keycolor02 = 2131099827;
    public static final int keycolor03 = 2131099828;
    public static final int keycolor04 = 2131099829;
    public static final int keycolor05 = 2131099830;
    public static final int keycolor06 = 2131099831;
    public static final int keycolor07_80 = 2131099832;
    /**
     * splash and splash2 follow a jump of 506 values. splash2 is its own resource with its own ID,
     * not a variant that the system picks.
     */
    public static final int splash = 2131100338;
    public static final int splash2 = 2131100339;
    /**
     * system_black and its _20, _24 and _40 entries each have their own ID, so the calling code
     * chooses among them. Resource qualifiers only vary the value behind one ID, and they never
     * switch between these entries.
     */
    public static final int system_black = 2131100346;
    public static final int system_black_20 = 2131100347;
    public static final int system_black_24 = 2131100348;
    public static final int system_black_40 = 2131100349;
    public static final int system_grey = 2131100350;
    public static final int system_grey_02 = 2131100351;
    public static final int system_grey_03 = 2131100352;
    public static final int system_grey_03_60 = 2131100353;
    public static final int system_grey_04 = 2131100354;
    public static final int system_grey_05 = 2131100355;
    public static final int system_grey_06 = 2131100356;
    public static final int system_grey_06_24 = 2131100357;
    public static final int system_grey_06_40 = 2131100358;
    public static final int system_grey_07 = 2131100359;
    public static final int teal_200 = 2131100360;
    public static final int teal_700 = 2131100361;
    public static final int text_black = 2131100362;
    public static final int today_question_ring = 2131100363;
    /**
     * white follows today_question_ring with four values skipped. white02 and white_40 are further
     * separate IDs.
     */
    public static final int white = 2131100368;
    public static final int white02 = 2131100369;
    public static final int white_40 = 2131100370;
    public static final int white_systemgrey04_enabled = 2131100371;
    public static final int white_systemgrey05_checked = 2131100372;

    /**
     * Only this class could call the private constructor, and it never does. Together with the
     * final modifier, R$color exists only to carry its static fields.
     */
    private R$color() {
    }
}
