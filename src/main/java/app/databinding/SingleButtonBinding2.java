/*
 * Holds one button from an inflated layout and a public slot for the quick-reply model it
 * presents.
 */
package app.databinding;

import app.chat4.QuickReplyUiModel;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding2 extends ViewDataBinding {
    public final Button button;
    public QuickReplyUiModel viewModel;

    public SingleButtonBinding2(Object obj, View view, Button button2) {
        super(obj, view, 0);
        this.button = button2;
    }
}
