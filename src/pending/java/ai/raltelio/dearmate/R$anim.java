/*
 * Holds int IDs for animation resources, the kind Activity.overridePendingTransition takes, as
 * constants in a final class that is never instantiated.
 */
package ai.raltelio.dearmate;

public final class R$anim {
    public static final int modal_slide_in_bottom = 2130772001;
    public static final int modal_slide_out_bottom = 2130772002;
    /**
     * The values skip three numbers after modal_slide_out_bottom, so no ID here can be found by
     * adding an offset to another.
     */
    public static final int slide_down_bottom = 2130772006;
    public static final int slide_in_left = 2130772007;
    public static final int slide_in_right = 2130772008;
    public static final int slide_out_left = 2130772009;
    public static final int slide_out_right = 2130772010;
    public static final int slide_up_bottom = 2130772011;
    public static final int stay = 2130772012;

    private R$anim() {
    }
}
