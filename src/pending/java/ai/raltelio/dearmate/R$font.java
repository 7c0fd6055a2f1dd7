/*
 * Holds four font resource IDs, 2131296256 to 2131296259 without gaps, for calls such as
 * ResourcesCompat.getFont.
 */
package ai.raltelio.dearmate;

public final class R$font {
    public static final int pretendard_bold = 2131296256;
    public static final int pretendard_medium = 2131296257;
    public static final int pretendard_regular = 2131296258;
    public static final int pretendard_semibold = 2131296259;

    private R$font() {
    }
}
