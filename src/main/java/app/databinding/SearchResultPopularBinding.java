/*
 * Exposes an included state binding, a RecyclerView of results and a SearchResultPopularViewModel
 * variable for a subclass to bind; the 3 passed to the base constructor sets how many local fields
 * it can observe.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultPopularBinding extends ViewDataBinding {
    
    public final SettingsItemBinding stateBinding;

    public final RecyclerView resultList;

    public SearchResultPopularViewModel viewModel;

    public SearchResultPopularBinding(Object bindingComponent, View view, SettingsItemBinding stateBinding, RecyclerView resultList) {
        super(bindingComponent, view, 3);
        this.stateBinding = stateBinding;
        this.resultList = resultList;
    }
}
