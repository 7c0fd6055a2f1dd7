/*
 * Holds a back button with title and subtitle texts for a QuestionUiModel item, with no observed
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.ui.QuestionUiModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public QuestionUiModel item;

    public final ImageButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Unlike the other bindings, this constructor takes the view first and the binding component
     * obj last; super still receives obj first.
     */
    public ToolbarBinding(View view, ImageButton imageButton, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.backButton = imageButton;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
