/*
 * Binds a notice list screen to a NoticeViewModel. The view model's two StateFlows, state and
 * notices, are observed as local fields 0 and 1, and each emission sets a dirty bit that the next
 * executeBindings pass turns into view updates. The loading flag drives the swipe-refresh spinner.
 * The notice list is submitted to the RecyclerView and decides whether an included empty-state
 * layout shows. Scroll and refresh callbacks ask the view model to fetch notices. Every method
 * shares mDirtyFlags under the object lock: bit 1 is state, 2 is notices, 4 is a new view model
 * and 8 is a full invalidate.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.notice.NoticeViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.RefreshListener;
import app.binding.listener.UnitAction;
import kotlinx.coroutines.flow.StateFlow;
import app.insets.SwipeRefreshExtKt;
import app.util.AppUtils;

import java.util.List;

public final class NoticeBinding2 extends NoticeBinding implements UnitAction.ClickListener, RefreshListener.RefreshAction
{

    /**
     * Declares that slot 0, the root, includes one layout named empty, whose binding goes into
     * slot 3 of the five-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Maps one view id to slot 4. Views listed here are found by id, not by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SettingsItemBinding emptyState;
    /**
     * Wraps this binding as a UnitAction.ClickListener and is attached as the list's scroll
     * listener.
     */
    public final UnitAction mCallback3;
    /**
     * Wraps this binding as a RefreshListener.RefreshAction and is set as the swipe layout's
     * refresh listener.
     */
    public final RefreshListener mCallback4;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[] { "empty" }, new int[] { 3 }, new int[] { 2131558494 });
        (sViewsWithIds = new SparseIntArray()).put(2131362619, 4);
    }

    public NoticeBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated tree once and fills five slots: 0 root, 1 swipe layout, 2
        // list, 3 included empty-state binding, 4 toolbar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, NoticeBinding2.sIncludes, NoticeBinding2.sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding position.
    private NoticeBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (Toolbar) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.emptyState = (SettingsItemBinding) bindings[3];
        // Registers the included binding as a child, so its pending work is tracked together with
        // this binding's.
        if (this.emptyState != null) {
            setContainedBinding(this.emptyState);
        }
        // Clears the binding tags that mapBindings used to locate these views.
        this.listView.setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback3 = new UnitAction(this, 2);
        this.mCallback4 = new RefreshListener(this, 1);
        // invalidateAll replaces the -1 with bit 8 alone. Bit 8 matches both the 0xD and 0xE
        // masks, so the first pass reads both flows and installs the listeners.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A flow emission during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NoticeViewModel viewModel = this.viewModel;
        boolean isEmpty = false;
        List list = null;
        boolean isLoading;
        // 0xF covers all four bits. When none is set, only the final rebind of the included layout
        // runs.
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD covers state (1), view model (4) and full (8), which are the cases where the
            // loading flag must be read again.
            if ((dirtyFlags & 0xDL) != 0L) {
                StateFlow state = null;
                if (viewModel != null) {
                    state = viewModel.state;
                }
                // Registration runs on each such pass, so a new view model's flow replaces the old
                // subscription in slot 0, and a null flow removes it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
                NoticeViewModel.State value;
                if (state != null) {
                    value = (NoticeViewModel.State) state.getValue();
                }
                else {
                    value = null;
                }
                // A null view model, flow or value gives isLoading false, which stops the spinner.
                if (value != null) {
                    isLoading = value.isLoading;
                }
                else {
                    isLoading = false;
                }
            }
            else {
                isLoading = false;
            }
            // 0xE covers notices (2), view model (4) and full (8). Example: only notices emitted,
            // so the flags are 2. Then 2&0xD is 0, isLoading stays false and setRefreshingState is
            // skipped.
            if ((dirtyFlags & 0xEL) != 0L) {
                StateFlow notices = null;
                if (viewModel != null) {
                    notices = viewModel.notices;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, notices);
                if (notices != null) {
                    list = (List) notices.getValue();
                }
                // If the list is absent, isEmpty stays false, so the empty view is hidden and a
                // null list is submitted.
                if (list != null) {
                    isEmpty = list.isEmpty();
                }
            }
        }
        else {
            isLoading = false;
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            // The empty-state layout shows only when the list exists and has no items.
            AppUtils.setVisibleOrGone(this.emptyState.getRoot(), isEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.listView, list);
        }
        // Only invalidateAll sets bit 8. So the fixed subtitle ("No notices registered.") and both
        // listeners are set on the first pass and after each full invalidate.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.emptyState.setSubtitle("등록된 공지사항이 없습니다.");
            RecyclerViewExtensionsKt.attachScrollListener(this.listView, this.mCallback3);
            SwipeRefreshExtKt.setOnRefreshListener(this.refreshLayout, this.mCallback4);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // Example: state emits, so the flags are 1. That matches 0xD and the spinner follows
            // isLoading, but 1&0xE is 0, so the list is left untouched.
            SwipeRefreshExtKt.setRefreshingState(this.refreshLayout, isLoading);
        }
        // Runs the included binding's own pending updates, such as the subtitle set above.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every mask covers, and invalidates the included binding as
            // well.
            this.mDirtyFlags = 8L;
        }
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                StateFlow notices = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                StateFlow state = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void onClick() {
        final NoticeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fetchNotices(false);
        }
    }

    @Override
    public final void onRefresh() {
        final NoticeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fetchNotices(true);
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.emptyState.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (20 == variableId) {
            this.viewModel = (NoticeViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(20);
            this.requestRebind();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
