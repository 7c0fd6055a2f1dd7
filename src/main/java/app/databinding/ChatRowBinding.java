/*
 * Holds one chat row's views, a ConstraintLayout container with time, name and message texts, and
 * the InfoModel item they show; the binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import info.InfoModel;

public abstract class ChatRowBinding extends ViewDataBinding {

    public InfoModel item;

    public final TextView timeText;
    public final ConstraintLayout container;
    public final TextView nameText;
    public final TextView messageText;

    public ChatRowBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3) {
        // Zero local field slots: the item is a plain field, so nothing here is registered for
        // change observation.
        super(obj, view, 0);
        this.timeText = textView;
        this.container = constraintLayout;
        this.nameText = textView2;
        this.messageText = textView3;
    }
}
