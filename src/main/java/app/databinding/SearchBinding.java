/*
 * Pushes the list inside the search view model's state3 StateFlow into a RecyclerView without
 * animation. Bit 1 marks a flow emission, bit 2 a new view model and bit 4 a full invalidation.
 * executeBindings reacts to any of them (mask 7) by registering the flow again in observer slot 0
 * and resubmitting the list. Setting variable id 20 stores the model, marks bit 2, notifies
 * observers of property 20 and requests a rebind.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.SearchViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.callback.RecyclerViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public final class SearchBinding extends SearchBinding3 {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Gives one more view id binding index 2 so mapBindings records it; that view is not
        // passed on to the base class.
        sViewsWithIds.put(2131362723, 2);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout and index 1 the result list; only the list goes to
        // the base constructor.
        super(bindingComponent, root, ((RecyclerView) bindings[1]));

        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyParamFlag;
        synchronized(this) {
            // Read and cleared together under the lock, so an emission that arrives during this
            // pass sets a new bit for the next pass.
            dirtyParamFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchViewModel model = this.viewModel;
        StateFlow wordFlow = null;

        long changed = dirtyParamFlag & 7;
        List words = null;
        if(changed != 0) {
            if(model !=  null) {
                wordFlow = model.state3;
            }

            // Swaps the observed flow in slot 0; if the model or its flow is null, nothing is read
            // and words stays null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, wordFlow);
            if(wordFlow !=  null) {
                words = (List) wordFlow.getValue();
            }
        }
        if(changed != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, words);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeWordList((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWordList(StateFlow wordList, int fieldId) {
        // Only field id 0, a change of the whole flow value, marks bit 1; other ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int vId, Object variable) {
        boolean handled = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (20 == vId) {
            this.viewModel = (SearchViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(20);

            requestRebind();
            return handled;
        }
        return false;
    }
}
