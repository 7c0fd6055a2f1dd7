/*
 * Abstract binding for a today-list screen. It holds a title, a nested SettingsItemBinding header,
 * the item RecyclerView and a toolbar, plus a TodayListViewModel variable for a subclass to bind.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TodayListBinding3 extends ViewDataBinding {
    public final SettingsItemBinding listHeader;

    public final RecyclerView itemList;

    public final TextView titleView;
    public final Toolbar toolbar;

    public TodayListViewModel viewModel;

    /**
     * The nested header binding is passed second, between the title and the list.
     */
    public TodayListBinding3(Object obj, View view, TextView textView, SettingsItemBinding emptyStateBinding, RecyclerView recyclerView, Toolbar toolbar) {
        // Three local field slots are reserved for observed values.
        super(obj, view, 3);
        this.titleView = textView;
        this.listHeader = emptyStateBinding;
        this.itemList = recyclerView;
        this.toolbar = toolbar;
    }
}
