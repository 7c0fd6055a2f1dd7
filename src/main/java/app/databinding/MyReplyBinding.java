/*
 * Connects a reply-list screen's view model to its empty-state text, recycler list and
 * swipe-to-refresh container. setVariable stores the model, and executeBindings subscribes to two
 * of its state flows, one carrying a loading state and one the comment list, and pushes their
 * values into the views. Each flow emission or new model sets a bit in dirtyFlags, and the next
 * pass touches only the views that depend on the set bits. The binding is also the refresh and
 * scroll callback, forwarding both to loadComments with a different flag.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel;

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

public final class MyReplyBinding extends ReplyFragmentBinding implements RefreshListener.RefreshAction, UnitAction.ClickListener {
    // The base class's views and view model under the names the bindings below use.
    private final TextView emptyView = super.emptyText;
    private final SwipeRefreshLayout refreshLayout = super.swipeRefreshLayout;
    private MyReplyViewModel viewModel;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Bit 1: the loading-state flow emitted; bit 2: the comments flow emitted; bit 4: a new view
     * model; bit 8: full invalidation. The -1 set here is replaced by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1;
    public final RefreshListener refreshListener;
    public final UnitAction retryListener;

    static {
        // Only the toolbar is found by id, in slot 4; slots 0 to 3 come from binding tags in the
        // layout.
        idViewMap.put(R.id.toolbar, 4);
    }

    public MyReplyBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, idViewMap));
    }

    // Receives the views mapped once from the layout
    private MyReplyBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1],
                (Toolbar) bindings[4]);

        this.emptyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Both listeners call back into this binding's onRefresh and onClick, and they are
        // attached to the views only in a pass with bit 8 set.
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
            // Bit 8 alone is enough, because every mask in executeBindings includes it: a full
            // pass resubscribes both flows, rewrites every view and reattaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object component, int state) {
        switch (fieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow field = (kotlinx.coroutines.flow.StateFlow) component;
                // Only a change reported with property id 0 counts; it marks bit 1, and returning
                // true makes the base class schedule a rebind.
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
        MyReplyViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // true for a pull-to-refresh, while the scroll callback in onClick passes false; with
            // no view model set, both gestures do nothing.
            viewModel.loadComments(true);
        }
    }

    @Override
    public final void onClick() {
        MyReplyViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.loadComments(false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (MyReplyViewModel) value;
        this.mViewModel = this.viewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so the next pass resubscribes to both flows of the new
            // model and rewrites the list, empty text and refresh indicator.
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
            // Reading and clearing the bits under the lock means a flow change that arrives during
            // the pass sets fresh bits and leads to another pass instead of being lost.
            this.dirtyFlags = 0;
        }

        boolean isLoading = false;
        List comments = null;
        MyReplyViewModel viewModel = this.viewModel;
        if ((state & 15) != 0) {
            if ((state & 13) != 0) {
                kotlinx.coroutines.flow.StateFlow viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Moves local field 0's subscription to the current flow; with a null view model
                // this passes null and isLoading stays false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                MyReplyViewModel.State replyState = null;
                if (viewModelState != null) {
                    replyState = (MyReplyViewModel.State) viewModelState.getValue();
                }
                if (replyState != null) {
                    isLoading = replyState.isLoading;
                }
            }

            if ((state & 14) != 0) {
                kotlinx.coroutines.flow.StateFlow commentsFlow = null;
                if (viewModel != null) {
                    commentsFlow = viewModel.commentsFlow;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, commentsFlow);
                if (commentsFlow != null) {
                    comments = (List) commentsFlow.getValue();
                }
                if (comments != null) {
                    // A null list leaves isEmpty false, so before the first emission the empty
                    // text stays hidden and the recycler is given null.
                    isEmpty = comments.isEmpty();
                }
            }
        }

        if ((state & 14) != 0) {
            AppUtils.setVisibleOrGone(this.emptyView, isEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, comments);
        }

        if ((state & 8) != 0) {
            RecyclerViewExtensionsKt.attachScrollListener(this.recyclerView, this.retryListener);
            SwipeRefreshExtKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
        }

        // Example: an emission on the loading-state flow alone sets dirtyFlags to 1; 1 & 13 is
        // non-zero but 1 & 14 is zero, so only the refreshing indicator changes and the list is
        // left as it was.
        if ((state & 13) != 0) {
            SwipeRefreshExtKt.setRefreshingState(this.refreshLayout, isLoading);
        }
    }
}
