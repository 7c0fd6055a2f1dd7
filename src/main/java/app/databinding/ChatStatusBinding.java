/*
 * Abstract binding base that holds a DateUiModel item and observes no local fields (count 0).
 */
package app.databinding;

import app.calendar.ui.DateUiModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatStatusBinding extends ViewDataBinding {

    public DateUiModel item;

    public ChatStatusBinding(Object vbd, View root) {
        super(vbd, root, 0);
    }

}
