package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel;

import adapters.ConnectBindingAdaptersKt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import common.ViewBindingAdaptersKt;

import java.util.List;

/**
 * Dirty bits: 1 is uiState, 2 is the empty include, 4 is searchResults, 8 is the view model and 16
 * is the initial bind.
 */
public final class SearchResultFragmentBinding extends SearchResultPopularBinding {
    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(4);
    public long dirtyFlags = -1L;
    public final PlainLayoutBinding loadingBinding;

    static {
        // "loading" goes in slot 2 and "empty" in slot 3. The list is slot 1 and there is no
        // viewIds map, which gives the size 4.
        includes.a(0, new int[]{2, 3}, new int[]{2131558610, 2131558494}, new String[]{"loading", "empty"});
    }

    public SearchResultFragmentBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.g0(bindingComponent, view, 4, includes, null));
    }

    private SearchResultFragmentBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SettingsItemBinding) bindings[3], (RecyclerView) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyBinding;
        if (viewDataBinding != null) {
            viewDataBinding.H = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBinding = (PlainLayoutBinding) bindings[2];
        if (this.loadingBinding != null) {
            this.loadingBinding.H = this;
        }
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        e0();
    }

    @Override
    public final void Y() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultPopularViewModel searchResultPopularViewModel = this.mViewModel;
        boolean isEmpty = false;
        // 29 = 16 + 8 + 4 + 1 is any input of this block. 25 = 16 + 8 + 1 is the uiState path and
        // 28 = 16 + 8 + 4 is the results path.
        long changed = flags & 29;
        List list = null;
        // Stays false when the view model, state or its value is null, so the loading view is
        // hidden.
        boolean isLoading = false;
        if (changed != 0) {
            if ((flags & 25) != 0) {
                fs.r0_2 uiState = searchResultPopularViewModel != null ? searchResultPopularViewModel.uiState : null;
                // Field id 0 here is the one h0 maps to dirty bit 1.
                androidx.databinding.h_2.a(this, 0, uiState);
                SearchResultPopularViewModel.SearchResultState value = uiState != null ? (SearchResultPopularViewModel.SearchResultState) uiState.getValue() : null;
                if (value != null) {
                    isLoading = value.isLoading;
                } else {
                    isLoading = false;
                }
            }
            if ((flags & 28) != 0) {
                fs.r0_2 searchResults = searchResultPopularViewModel != null ? searchResultPopularViewModel.searchResults : null;
                // Field id 2 here is the one h0 maps to dirty bit 4.
                androidx.databinding.h_2.a(this, 2, searchResults);
                List results = searchResults != null ? (List) searchResults.getValue() : null;
                if (results != null) {
                    isEmpty = results.isEmpty();
                }
                // When the results are null, the list stays null and the empty view stays hidden.
                list = results;
            } else {
                isEmpty = false;
            }
        }
        // Empty visibility and list contents are always updated together, from the same results.
        if ((flags & 28) != 0) {
            View view = this.emptyBinding.B;
            ViewBindingAdaptersKt.setVisibleOrGone(view, isEmpty);
            ConnectBindingAdaptersKt.submitListWithoutAnimation(this.recyclerView, list);
        }
        if ((flags & 16) != 0) {
            // The subtitle is a constant, so it is set only on the initial bind.
            this.emptyBinding.setSubtitle("검색 결과가 없습니다.");
        }
        if ((flags & 25) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.loadingBinding.B, isLoading);
        }
        // Both includes are executed after their inputs have been set above.
        this.loadingBinding.Z();
        this.emptyBinding.Z();
    }

    @Override
    public final boolean d0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include has work left.
        return this.loadingBinding.d0() || this.emptyBinding.d0();
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // Only the initial-bind bit is set. The includes are reset too, so they rebind fully.
            this.dirtyFlags = 16L;
        }
        this.loadingBinding.e0();
        this.emptyBinding.e0();
        j0();
    }

    @Override
    public final boolean h0(Object obj, int localFieldId, int fieldId) {
        // Local field 0 is uiState (bit 1), 1 is the empty include (bit 2) and 2 is searchResults
        // (bit 4). Only field id 0 counts as a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                fs.e1_2 searchResults = (fs.e1_2) obj;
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
                this.dirtyFlags |= 2;
            }
            return true;
        }
        fs.e1_2 uiState = (fs.e1_2) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void l0(androidx.lifecycle.v_2 owner) {
        super.l0(owner);
        // The includes get the same lifecycle owner as this binding.
        this.loadingBinding.l0(owner);
        this.emptyBinding.l0(owner);
    }

    @Override
    public final boolean m0(int variableId, Object obj) {
        // Only variable 20 is handled. A new view model sets bit 8, which re-reads both uiState
        // and the results.
        if (20 != variableId) {
            return false;
        }
        this.mViewModel = (SearchResultPopularViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        N(20);
        j0();
        return true;
    }
}
