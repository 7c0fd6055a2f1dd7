/*
 * Holds dimension resource IDs. Each one yields a size only through Resources, for example
 * getDimensionPixelSize; the int here is not a pixel count.
 */
package ai.raltelio.dearmate;

public final class R$dimen {
    public static final int guide_dot_padding = 2131165368;
    public static final int guide_grey_dot_size = 2131165369;
    public static final int guide_keycolor_dot_size = 2131165370;
    /**
     * Each pair here, such as space_top_btn_dm_gone and space_top_btn_dm_visible, is two separate
     * IDs, so the code picks one explicitly.
     */
    public static final int puppy_infopage_tv_label3_topmargin_custom_input = 2131165835;
    public static final int puppy_infopage_tv_label3_topmargin_normal = 2131165836;
    public static final int space_top_btn_dm_gone = 2131165837;
    public static final int space_top_btn_dm_visible = 2131165838;

    private R$dimen() {
    }
}
