/*
 * Holds the recycler view, an included SettingsItemBinding and the SearchResultMateViewModel
 * variable for a layout; the super call reserves three observable-field slots.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultMateBinding extends ViewDataBinding {
    public final SettingsItemBinding mboundView0;
    public SearchResultMateViewModel mViewModel;
    public final RecyclerView mroot;

    public SearchResultMateBinding(Object component, View root, SettingsItemBinding boundView0, RecyclerView recyclerView) {
        super(component, root, 3);
        this.mboundView0 = boundView0;
        this.mroot = recyclerView;
    }
}
