/*
 * Holds the follow-result list's RecyclerView and an included binding kept as emptyBinding, plus a
 * public view model field; the super call reserves three observed fields.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultFollowBinding extends ViewDataBinding {
    public final SettingsItemBinding emptyBinding;
    public final RecyclerView recyclerView;

    public SearchResultFollowViewModel viewModel;

    public SearchResultFollowBinding(Object _bindingComponent, View _root, SettingsItemBinding emptyBinding,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 3);
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
    }
}
