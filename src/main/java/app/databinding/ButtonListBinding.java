/*
 * Holds typed references to a cancel button, a confirm button and a list view from an inflated
 * layout, so callers can reach them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ListView listView;

    public ButtonListBinding(Object obj, View view, Button button, Button button2, ListView listView2) {
        // Zero tells the base class that this binding observes no local fields.
        super(obj, view, 0);
        this.cancelButton = button;
        this.confirmButton = button2;
        this.listView = listView2;
    }
}
