/*
 * Binds a search result screen's view model to a RecyclerView and two included layouts, a loading
 * indicator and an empty-state view. executeBindings observes two StateFlows from the view model.
 * state drives the loading include's visibility, and uiState supplies the result list and decides
 * whether the empty include shows. Separate bit masks let a change in one flow skip the other
 * flow's work. Each pass ends by running the loading include's bindings and then the empty
 * include's.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel;

import app.binding.callback.RecyclerViewExtensionsKt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import java.util.List;

public final class SearchResultFragmentBinding extends SearchResultPopularBinding {
    // The base class's views and view model under the names the bindings below use.
    private final SettingsItemBinding emptyBinding = super.stateBinding;
    private final RecyclerView recyclerView = super.resultList;
    private SearchResultPopularViewModel mViewModel;
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bits: 1 state flow, 2 empty include, 4 uiState flow, 8 new view model, 16 full invalidate.
     */
    public long dirtyFlags = -1L;
    public final LoadingStateBinding loadingBinding;

    static {
        // The loading include goes in binding slot 2 and the empty include in slot 3; the
        // RecyclerView is slot 1 and the root is slot 0.
        includes.setIncludes(0, new String[]{"loading", "empty"}, new int[]{2, 3}, new int[]{2131558610, 2131558494});
    }

    public SearchResultFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, null));
    }

    private SearchResultFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SettingsItemBinding) bindings[3], (RecyclerView) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned here because the base constructor takes only the empty include and the
        // RecyclerView.
        this.loadingBinding = (LoadingStateBinding) bindings[2];
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultPopularViewModel searchResultPopularViewModel = this.mViewModel;
        boolean isEmpty = false;
        // 29 is bits 1, 4, 8 and 16, which is every source except the empty include.
        long changed = flags & 29;
        List list = null;
        boolean isLoading = false;
        if (changed != 0) {
            // 25 is bits 1, 8 and 16. Example: only uiState emits, so flags is 4; this block is
            // skipped and the loading visibility below is left as it was.
            if ((flags & 25) != 0) {
                kotlinx.coroutines.flow.StateFlow uiState = searchResultPopularViewModel != null ? searchResultPopularViewModel.state : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
                SearchResultPopularViewModel.State value = uiState != null ? (SearchResultPopularViewModel.State) uiState.getValue() : null;
                if (value != null) {
                    // A null view model, flow or value counts as not loading.
                    isLoading = value.isLoading;
                } else {
                    isLoading = false;
                }
            }
            // 28 is bits 4, 8 and 16; a null list leaves isEmpty false, so the empty view stays
            // hidden.
            if ((flags & 28) != 0) {
                kotlinx.coroutines.flow.StateFlow searchResults = searchResultPopularViewModel != null ? searchResultPopularViewModel.uiState : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, searchResults);
                List results = searchResults != null ? (List) searchResults.getValue() : null;
                if (results != null) {
                    isEmpty = results.isEmpty();
                }
                list = results;
            } else {
                isEmpty = false;
            }
        }
        if ((flags & 28) != 0) {
            View view = this.emptyBinding.getRoot();
            AppUtils.setVisibleOrGone(view, isEmpty);
            // The same list value, which may be null, goes to the RecyclerView through
            // submitListWithoutAnimation.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, list);
        }
        // Only a full invalidate writes the fixed subtitle.
        if ((flags & 16) != 0) {
            this.emptyBinding.setSubtitle("검색 결과가 없습니다.");
        }
        if ((flags & 25) != 0) {
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), isLoading);
        }
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.emptyBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingBinding.hasPendingBindings() || this.emptyBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.loadingBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                kotlinx.coroutines.flow.StateFlow searchResults = (kotlinx.coroutines.flow.StateFlow) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            SettingsItemBinding settingsItemBinding = (SettingsItemBinding) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Bit 2 lies outside every mask executeBindings checks, so a change in the empty
                // include only makes the children rebind.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        kotlinx.coroutines.flow.StateFlow uiState = (kotlinx.coroutines.flow.StateFlow) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.loadingBinding.setLifecycleOwner(owner);
        this.emptyBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (20 != variableId) {
            return false;
        }
        this.mViewModel = (SearchResultPopularViewModel) obj;
        // Mirrored into the base class field; bit 8 then makes the next pass register both flows
        // of the new view model.
        this.viewModel = this.mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
