/*
 * Abstract binding base for an inquiry form: it keeps an InquireViewModel and the button, text
 * field, toolbar and title view a subclass passes in, and reserves one observable local field
 * slot.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class InquireBinding3 extends ViewDataBinding {

    /**
     * Assigned by subclasses, not by this constructor.
     */
    public InquireViewModel viewModel;
    public final Button button;

    public final EditText editText;

    public final Toolbar toolbar;

    public final TextView titleView;

    public InquireBinding3(Object bindingComponent, View root, Button button, EditText editText, Toolbar toolbar,
                              TextView titleView) {
        super(bindingComponent, root, 1);

        this.button = button;
        this.editText = editText;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
