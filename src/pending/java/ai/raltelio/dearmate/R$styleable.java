/*
 * Maps each custom view's attributes to positions. Each int[] lists R$attr IDs in ascending order,
 * and each index constant is a slot in the TypedArray that obtainStyledAttributes returns. For
 * example, ReadMoreTextView_readMoreMaxLine, 1, reads 2130969507, which is R$attr.readMoreMaxLine.
 */
package ai.raltelio.dearmate;

public final class R$styleable {
    public static final int AnimatedInsetFrameLayout_typeMask = 0;
    public static final int[] AnimatedInsetFrameLayout = {2130969827};
    public static final int ReadMoreTextView_readMoreColor = 0;
    public static final int ReadMoreTextView_readMoreMaxLine = 1;
    public static final int ReadMoreTextView_readMoreText = 2;
    public static final int[] ReadMoreTextView = {2130969506, 2130969507, 2130969508};
    public static final int SwipeRevealLayout_dragEdge = 0;
    public static final int SwipeRevealLayout_flingVelocity = 1;
    public static final int SwipeRevealLayout_minDistRequestDisallowParent = 2;
    /**
     * SwipeRevealLayout_mode is index 3, not R$attr.mode (2130969376). Passing the attr ID to a
     * TypedArray getter asks for a slot far outside the array.
     */
    public static final int SwipeRevealLayout_mode = 3;
    public static final int[] SwipeRevealLayout = {2130968944, 2130969027, 2130969364, 2130969376};

    private R$styleable() {
    }
}
