/*
 * Connects a saved-content screen's view model to its empty-state text, recycler list and
 * swipe-to-refresh container. setVariable stores the model; executeBindings subscribes to its
 * state flow for the loading flag and its uiState flow for the item list, then writes both to the
 * views. Flow emissions and model changes each set a bit in dirtyFlags so a pass updates only the
 * dependent views. The binding also serves as the refresh and scroll callback, and both call
 * refresh with different flags.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.insets.SwipeRefreshExtKt;
import app.binding.listener.RefreshListener;
import app.binding.listener.UnitAction;
import app.util.AppUtils;

import java.util.List;

public final class SavedContentBinding extends SavedContentFragmentBinding implements RefreshListener.RefreshAction, UnitAction.ClickListener {
    // The base class's views and view model under the names the bindings below use.
    private final TextView emptyView = super.emptyText;
    private final SwipeRefreshLayout refreshLayout = super.swipeRefreshLayout;
    private SavedContentViewModel viewModel;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Bit 1: state flow emitted; bit 2: uiState flow emitted; bit 4: new view model; bit 8: full
     * invalidation. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final RefreshListener refreshListener;
    public final UnitAction retryListener;

    static {
        // The toolbar is the only view found by id, in slot 4; slots 0 to 3 come from binding
        // tags.
        idViewMap.put(R.id.toolbar, 4);
    }

    public SavedContentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, idViewMap));
    }

    // Receives the views mapped once from the layout
    private SavedContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1],
                (Toolbar) bindings[4]);

        this.emptyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These two listeners route gestures back to onRefresh and onClick, and are attached only
        // in a pass where bit 8 is set.
        this.refreshListener = new RefreshListener(this, 1);
        this.retryListener = new UnitAction(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 8, so this value alone drives a pass that
            // resubscribes, rewrites all views and reattaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object component, int state) {
        switch (fieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow field = (kotlinx.coroutines.flow.StateFlow) component;
                // Only property id 0 marks bit 1 for the state flow; any other id is ignored and
                // returns false, so no rebind follows.
                if (state == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow field2 = (kotlinx.coroutines.flow.StateFlow) component;
                if (state == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onRefresh() {
        SavedContentViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // true for a swipe refresh and false from the scroll callback in onClick; nothing
            // happens before a view model is set.
            viewModel.refresh(true);
        }
    }

    @Override
    public final void onClick() {
        SavedContentViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.refresh(false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (SavedContentViewModel) value;
        this.mViewModel = this.viewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 13 and 14, so the next pass resubscribes to both flows of
            // the new model and rewrites list, empty text and indicator.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long state;
        boolean isEmpty = false;
        synchronized (this) {
            state = this.dirtyFlags;
            // The flags are read and reset under one lock, so bits set by a flow during the pass
            // survive and trigger another pass.
            this.dirtyFlags = 0;
        }

        boolean isLoading = false;
        List items = null;
        SavedContentViewModel viewModel = this.viewModel;
        if ((state & 15) != 0) {
            if ((state & 13) != 0) {
                kotlinx.coroutines.flow.StateFlow viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Points local field 0 at the current state flow; null unsubscribes it and leaves
                // isLoading false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                SavedContentViewModel.State loading = null;
                if (viewModelState != null) {
                    loading = (SavedContentViewModel.State) viewModelState.getValue();
                }
                if (loading != null) {
                    isLoading = loading.isLoading;
                }
            }

            if ((state & 14) != 0) {
                kotlinx.coroutines.flow.StateFlow uiState = null;
                if (viewModel != null) {
                    uiState = viewModel.uiState;
                }
                // Points local field 1 at the current uiState flow, which replaces the
                // subscription to a previous model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);
                if (uiState != null) {
                    items = (List) uiState.getValue();
                }
                if (items != null) {
                    // With a null list isEmpty stays false, so the empty text remains hidden and
                    // the recycler gets null.
                    isEmpty = items.isEmpty();
                }
            }
        }

        if ((state & 14) != 0) {
            AppUtils.setVisibleOrGone(this.emptyView, isEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, items);
        }

        if ((state & 8) != 0) {
            RecyclerViewExtensionsKt.attachScrollListener(this.recyclerView, this.retryListener);
            SwipeRefreshExtKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
        }

        // Example: a uiState emission alone sets dirtyFlags to 2; 2 & 14 is non-zero and 2 & 13 is
        // zero, so the list and empty text are redrawn but the refreshing indicator is not
        // touched.
        if ((state & 13) != 0) {
            SwipeRefreshExtKt.setRefreshingState(this.refreshLayout, isLoading);
        }
    }
}
