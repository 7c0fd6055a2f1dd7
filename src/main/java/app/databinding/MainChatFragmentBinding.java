/*
 * Binds a chat list screen's view model to two included layouts, a toolbar and an empty-state
 * view, and holds a ComposeView found by id. executeBindings observes the view model's channels
 * StateFlow and shows the empty-state include only when the current list exists and is empty.
 * Dirty bits come from three observed fields (the empty include, the channels flow and the toolbar
 * include), from the view model setter and from a full invalidate. Each pass ends by running the
 * toolbar's bindings and then the empty include's.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.util.AppUtils;

import java.util.List;

public final class MainChatFragmentBinding extends MainChatBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    /**
     * Bits: 1 empty include, 2 channels flow, 4 toolbar include, 8 new view model, 16 full
     * invalidate.
     */
    public long dirtyFlags = -1L;
    // The base class's includes under the names the bindings below use.
    private final SettingsItemBinding emptyBinding = listStateBinding;
    private final ViewBaseBinding toolbarBinding = inputBinding;
    private MainChatViewModel mViewModel;

    static {
        // The toolbar goes in binding slot 1 and the empty view in slot 2, each inflated from its
        // own layout; the id-mapped ComposeView takes slot 3.
        includes.setIncludes(0, new String[]{"toolbar", "empty"}, new int[]{1, 2}, new int[]{2131558683, 2131558494});
        viewIds = new SparseIntArray();
        viewIds.put(2131362018, 3);
    }

    public MainChatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Looks up the layout's views once and passes them on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private MainChatFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView) bindings[3], (SettingsItemBinding) bindings[2], (ViewBaseBinding) bindings[1]);
        ViewDataBinding viewDataBinding = this.emptyBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding viewDataBinding2 = this.toolbarBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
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
        MainChatViewModel mainChatViewModel = this.mViewModel;
        // 26 is bits 2, 8 and 16: new channel data, a new view model or a full invalidate. Changes
        // inside the includes skip the list check.
        long changed = flags & 26;
        boolean isEmpty = false;
        if (changed != 0) {
            kotlinx.coroutines.flow.StateFlow channels = mainChatViewModel != null ? mainChatViewModel.channels : null;
            // Points observed field 1 at the current view model's flow, so a later emission
            // reaches onFieldChange and sets bit 2.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, channels);
            List list = channels != null ? (List) channels.getValue() : null;
            // A null view model, flow or list leaves isEmpty false and keeps the empty view
            // hidden. Example: the flow holds an empty list, so isEmpty becomes true and the
            // include is shown; a list with one element hides it again.
            if (list != null) {
                isEmpty = list.isEmpty();
            }
        }
        // The fixed texts are written only after a full invalidate.
        if ((flags & 16) != 0) {
            this.emptyBinding.setSubtitle("메이트를 추가하고, 대화해보세요!");
            this.emptyBinding.setTitle("아직 대화하는 메이트가 없어요.");
        }
        if (changed != 0) {
            AppUtils.setVisibleOrGone(this.emptyBinding.getRoot(), isEmpty);
        }
        executeBindingsOn(this.toolbarBinding);
        // The children run after this binding's own writes, so their views reflect the values set
        // in this pass.
        executeBindingsOn(this.emptyBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings() || this.emptyBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The children are invalidated too, so a full refresh also redraws the includes.
        this.toolbarBinding.invalidateAll();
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
                ViewBaseBinding viewBaseBinding = (ViewBaseBinding) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            kotlinx.coroutines.flow.StateFlow channels = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        SettingsItemBinding settingsItemBinding = (SettingsItemBinding) obj;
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
        this.toolbarBinding.setLifecycleOwner(owner);
        this.emptyBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (20 != variableId) {
            return false;
        }
        this.mViewModel = (MainChatViewModel) obj;
        // Mirrored into the base class field; bit 8 then makes the next pass register the channels
        // flow of the new view model.
        this.viewModel = this.mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
