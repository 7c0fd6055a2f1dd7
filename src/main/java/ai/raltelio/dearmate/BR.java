/*
 * Gives each binding variable name one fixed int, so layouts, binding classes and observable
 * models all refer to a variable by the same number. No two names share a value.
 */
package ai.raltelio.dearmate;

/**
 * Binding variable ids of the app's layouts (the numbers the binding classes switch on in
 * setVariable and report through notifyPropertyChanged).
 */
public class BR {
    /**
     * _all (0) stands for every variable at once: a change reported with it makes a binding
     * re-read all of its variables.
     */
    public static final int _all = 0;
    public static final int firstClickListener = 1;
    public static final int secondClickListener = 2;
    public static final int thirdClickListener = 3;
    public static final int fourthClickListener = 4;
    public static final int label = 5;
    public static final int description = 7;
    public static final int enabled = 8;
    public static final int item = 9;
    public static final int clickListener = 10;
    public static final int firstText = 11;
    public static final int secondText = 12;
    public static final int thirdText = 13;
    public static final int fourthText = 14;
    public static final int subtitle = 15;
    public static final int title = 17;
    public static final int text = 18;
    public static final int uiModel = 19;
    public static final int vm = 20;
}
