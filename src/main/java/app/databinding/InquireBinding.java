/*
 * Holds the list view and the InquireViewModel variable for a layout; the super call reserves one
 * observable-field slot.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InquireBinding extends ViewDataBinding {
    public InquireViewModel mViewModel;
    public final RecyclerView mlist;

    public InquireBinding(Object component, View root, RecyclerView list) {
        super(component, root, 1);
        this.mlist = list;
    }
}
