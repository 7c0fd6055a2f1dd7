/*
 * Abstract binding for a keypad layout. It holds ten digit buttons, a star button, a back image
 * button, a RecyclerView and a display text view, with no bound variables and no local field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class KeypadBinding extends ViewDataBinding {
    public final Button button0;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final Button buttonStar;
    public final RecyclerView keyList;
    public final TextView displayText;
    public final ImageButton backButton;

    /**
     * Parameters map by position to button0 through button9 and buttonStar, then the back button,
     * the list and the display text. A subclass that passes them in another order puts the digits
     * on the wrong fields.
     */
    public KeypadBinding(Object obj, View view, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, ImageButton imageButton, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.button0 = button;
        this.button1 = button2;
        this.button2 = button3;
        this.button3 = button4;
        this.button4 = button5;
        this.button5 = button6;
        this.button6 = button7;
        this.button7 = button8;
        this.button8 = button9;
        this.button9 = button10;
        this.buttonStar = button11;
        this.backButton = imageButton;
        this.keyList = recyclerView;
        this.displayText = textView;
    }
}
