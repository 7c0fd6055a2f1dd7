/*
 * Abstract binding that holds a button, an icon image and a label text view, plus a
 * ResultMateUiModel slot. The view references are fixed at construction, while the model field can
 * be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.result.model.ResultMateUiModel;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final Button actionButton;
    public ResultMateUiModel dataModel;
    public final ImageView iconView;
    public final TextView labelView;

    public ButtonImageBinding(Object obj, View view, Button button, ImageView imageView, TextView textView) {
        // The third argument is the local field count, and 0 means the base class tracks no
        // observable fields for this layout.
        super(obj, view, 0);
        this.actionButton = button;
        this.iconView = imageView;
        this.labelView = textView;
    }
}
