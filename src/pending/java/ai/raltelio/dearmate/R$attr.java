/*
 * Holds int IDs of custom view attributes. R$styleable repeats these same values inside its
 * arrays, in the same ascending order.
 */
package ai.raltelio.dearmate;

public final class R$attr {
    public static final int dragEdge = 2130968944;
    public static final int flingVelocity = 2130969027;
    public static final int minDistRequestDisallowParent = 2130969364;
    public static final int mode = 2130969376;
    /**
     * readMoreColor, readMoreMaxLine and readMoreText are consecutive, 2130969506 to 2130969508.
     */
    public static final int readMoreColor = 2130969506;
    public static final int readMoreMaxLine = 2130969507;
    public static final int readMoreText = 2130969508;
    public static final int typeMask = 2130969827;

    private R$attr() {
    }
}
