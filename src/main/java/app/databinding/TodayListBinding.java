/*
 * Holds the recycler view of the today-list layout and a public view model slot.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TodayListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public TodayListViewModel viewModel;

    public TodayListBinding(Object obj, View view, RecyclerView recyclerView2) {
        // One local field is reserved for an observed value.
        super(obj, view, 1);
        this.recyclerView = recyclerView2;
    }
}
