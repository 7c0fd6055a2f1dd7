/*
 * Holds style and theme resource IDs for Activity.setTheme, ContextThemeWrapper or dialog
 * constructors that take a theme ID. setTheme affects only views inflated after it runs, so it
 * belongs before setContentView.
 */
package ai.raltelio.dearmate;

public final class R$style {
    /**
     * AlertContent at 2131951616 is followed by AlertListButton at 2131951619, with two values
     * skipped.
     */
    public static final int AlertContent = 2131951616;
    public static final int AlertListButton = 2131951619;
    public static final int AlertNegative = 2131951620;
    public static final int AlertPositive = 2131951621;
    public static final int AlertTitle = 2131951622;
    public static final int Chip = 2131951894;
    public static final int CustomActivityAnimation = 2131951895;
    public static final int DatePickerSpinner = 2131951896;
    public static final int DatePickerStyle = 2131951897;
    /**
     * Dialog, Dialog_Alert, Dialog_Alert_List, Dialog_Popup and Dialog_UpdateAlert are five
     * separate IDs, 2131951898 to 2131951902. Which one a dialog uses depends on the constant
     * passed.
     */
    public static final int Dialog = 2131951898;
    public static final int Dialog_Alert = 2131951899;
    public static final int Dialog_Alert_List = 2131951900;
    public static final int Dialog_Popup = 2131951901;
    public static final int Dialog_UpdateAlert = 2131951902;
    /**
     * Loading is a style. R$layout.loading is a layout with another value.
     */
    public static final int Loading = 2131951938;
    public static final int MainTitleStyle = 2131951939;
    /**
     * PretendardBold to PretendardSemiBold are style IDs, separate from the R$font entries and not
     * interchangeable with them.
     */
    public static final int PretendardBold = 2131951973;
    public static final int PretendardMedium = 2131951974;
    public static final int PretendardRegular = 2131951975;
    public static final int PretendardSemiBold = 2131951976;
    public static final int ReceiveChatMessage = 2131951977;
    public static final int ReceiveMessage = 2131951978;
    public static final int RecyclerViewStyle = 2131951979;
    public static final int ScrollMode = 2131951997;
    public static final int SendChatMessage = 2131951998;
    public static final int SendMessage = 2131951999;
    /**
     * Theme_Dearmate and Theme_Dearmate_Splash are consecutive. Theme_Transparent is a separate
     * theme at 2131952270.
     */
    public static final int Theme_Dearmate = 2131952190;
    public static final int Theme_Dearmate_Splash = 2131952191;
    public static final int Theme_Transparent = 2131952270;
    public static final int ToolbarTitle = 2131952378;
    /**
     * The Widget_DearMate_ entries run consecutively from 2131952455 to 2131952467.
     */
    public static final int Widget_DearMate_Button = 2131952455;
    public static final int Widget_DearMate_EditText = 2131952456;
    public static final int Widget_DearMate_EditTextChatRoom = 2131952457;
    public static final int Widget_DearMate_ImageButton = 2131952458;
    public static final int Widget_DearMate_RadioButton = 2131952459;
    public static final int Widget_DearMate_Switch = 2131952460;
    public static final int Widget_DearMate_TabLayout_Text = 2131952461;
    public static final int Widget_DearMate_TextInputLayout = 2131952462;
    public static final int Widget_DearMate_TextInputLayout_Password = 2131952463;
    public static final int Widget_DearMate_TextRadioButton = 2131952464;
    public static final int Widget_DearMate_TextView = 2131952465;
    public static final int Widget_DearMate_Toolbar = 2131952466;
    public static final int Widget_DearMate_Toolbar_Back = 2131952467;
    /**
     * bottomSheetDialogAnimation and bottomSheetDialogFragment hold the highest values here,
     * 2131952752 and 2131952753.
     */
    public static final int bottomSheetDialogAnimation = 2131952752;
    public static final int bottomSheetDialogFragment = 2131952753;

    private R$style() {
    }
}
