/*
 * Binds a list screen's view model to its views: a list of answers goes into the recycler view,
 * and a view state drives the included loading layout's visibility and the empty-state text.
 * Setting the view model, or a change from either of its two StateFlows, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then clears the bits under the lock and updates only the
 * views whose masks match. Bit 1 is the answer list, bit 2 the state, bit 4 the view model and bit
 * 8 a full invalidation. The included loading binding is registered as contained and is rebound at
 * the end of each pass.
 */
package app.databinding;

import ai.raltelio.dearmate.view.dratavel.DrataVelViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class DrataVelBinding2 extends DrataVelBinding {

    /**
     * Declares one include under the root (slot 0): the layout tagged "loading" lands in bindings
     * slot 3 and is inflated from the layout resource id given there.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id without a binding tag to its slot, here slot 4, which is passed to the base
     * class as the toolbar.
     */
    public static final SparseIntArray idToIndex;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;

    static {
        String[] names = {"loading"};
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, names, new int[]{3}, new int[]{2131558610});
        idToIndex = new SparseIntArray();
        idToIndex.put(2131362619, 4);
    }

    public final TextView emptyText;
    public final LoadingStateBinding loadingBinding;

    public DrataVelBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a five-slot array: 0 the root layout, 1
        // the empty text, 2 the recycler view, 3 the included loading binding, 4 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idToIndex));
    }

    private DrataVelBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[2],
                (Toolbar) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.loadingBinding = (LoadingStateBinding) bindings[3];
        if (this.loadingBinding != null) {
            // register this binding as the containing binding of the included layout
            setContainedBinding(this.loadingBinding);
        }

        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);

        this.recyclerView.setTag(null);

        // Tagging the root lets the data binding library find this binding from the view;
        // invalidateAll comes last because it touches the included binding and schedules the first
        // pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if the included loading layout has unbound
        // changes of its own.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (loadingBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask in executeBindings (13, 14 and 15 all contain it),
            // so the whole screen is rebound.
            dirtyFlags = 8;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the answer list flow and 1 is the state flow, matching the ids passed
        // to updateStateFlowRegistration. Only fieldId 0 marks a change, and returning true tells
        // the library that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 20 is the only one this layout accepts. Bit 4 makes the next pass re-read
        // and re-register both flows of the new view model, and any other id returns false.
        if (20 == variableId) {
            this.viewModel = (DrataVelViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its own observers follow the same
        // lifecycle.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        List answers;
        boolean isLoading = false;
        String content = null;

        long dirty = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits and cause another pass, instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        DrataVelViewModel vm = this.viewModel;

        if ((dirty & 15L) != 0) {
            // Mask 13 is bits 1, 4 and 8. Re-registering slot 0 with the current flow, or with
            // null when there is no view model, keeps onFieldChange reporting the live list.
            if ((dirty & 13L) != 0) {
                StateFlow answersValue = vm != null ? vm.answerList : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, answersValue);
                answers = answersValue != null ? (List) answersValue.getValue() : null;
            } else {
                answers = null;
            }

            // Mask 14 is bits 2, 4 and 8. A null view model or a null state leaves isLoading false
            // and content null, so the loading view is hidden and the empty text is cleared.
            if ((dirty & 14L) != 0) {
                StateFlow stateValue = vm != null ? vm.state : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateValue);
                DrataVelViewModel.ViewState state = null;
                if (stateValue != null) {
                    state = (DrataVelViewModel.ViewState) stateValue.getValue();
                }
                if (state != null) {
                    content = state.title;
                    isLoading = state.isLoading;
                }
            }
        } else {
            answers = null;
        }

        // Example: the state flow emits and onFieldChange sets bit 2, so dirty is 2. Then 2 & 14
        // is non-zero and the loading view and text update, while 2 & 13 is zero and the list is
        // not resubmitted.
        if ((dirty & 14L) != 0) {
            AppUtils.setVisibleOrGone(this.loadingBinding.loadingView, isLoading);
            TextViewBindingAdapter.setText(this.emptyText, content);
        }

        if ((dirty & 13L) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, answers);
        }

        // Runs the included loading layout's pending bindings after this layout has set that
        // layout's visibility.
        executeBindingsOn(this.loadingBinding);
    }
}
