/*
 * Holds the single mipmap resource ID, ic_launcher, as an int constant.
 */
package ai.raltelio.dearmate;

public final class R$mipmap {
    public static final int ic_launcher = 2131689472;

    private R$mipmap() {
    }
}
