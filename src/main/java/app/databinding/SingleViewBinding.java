/*
 * Abstract binding with one extra view reference and a ListEntry listener slot, tracking no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ListEntry;

public abstract class SingleViewBinding extends ViewDataBinding {
    public ListEntry listener;
    public final View rootView;

    public SingleViewBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.rootView = view2;
    }
}
