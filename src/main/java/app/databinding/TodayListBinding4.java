/*
 * Binds a list screen to TodayListViewModel: the title shows the selected date's month, an
 * included loading layout follows isLoading, and the recycler receives the items from uiState. An
 * included header binding is shown only when that list is empty, and a scroll listener calls back
 * into onClick, which asks the view model for more items. Three observation slots are used: 0 for
 * state, 1 for the header binding and 2 for uiState, marking dirty bits 1, 2 and 4. A new view
 * model sets bit 8 and invalidateAll sets 16. executeBindings uses masks of these bits to update
 * only the affected views, then runs both nested bindings.
 */
package app.databinding;

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.UnitAction;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class TodayListBinding4 extends TodayListBinding3 implements UnitAction.ClickListener {
    /**
     * Slot 3 holds the binding of the "empty" include, used as the list header, and slot 4 holds
     * the binding of the "loading" include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Child binding for the loading include; it is invalidated, executed and given the lifecycle
     * owner along with this binding.
     */
    public final LoadingStateBinding loadingBinding;
    /**
     * Created with id 1 and this binding as its listener, so its calls arrive at onClick.
     */
    public final UnitAction loadMoreListener;
    /**
     * Bits: 1 state, 2 header binding, 4 uiState, 8 view model, 16 full invalidation.
     */
    public long dirtyFlags;

    static {
        String[] layoutNames = {"empty", "loading"};
        // 6 slots: root, title, list, the two includes, and the toolbar in slot 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(0, layoutNames, new int[]{3, 4}, new int[]{2131558494, 2131558610});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362619, 5);
    }

    public TodayListBinding4(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    // Takes the views found in the layout so they can be handed to the super constructor.
    private TodayListBinding4(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (SettingsItemBinding) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[5]);
        this.dirtyFlags = -1;
        TextView textView = this.titleView;
        textView.setTag((Object) null);
        SettingsItemBinding settingsItemBinding = this.listHeader;
        if (settingsItemBinding != null) {
            // Links the header binding to this one as a contained binding.
            setContainedBinding(settingsItemBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        LoadingStateBinding plainLayoutBinding = (LoadingStateBinding) bindings[4];
        this.loadingBinding = plainLayoutBinding;
        if (plainLayoutBinding != null) {
            setContainedBinding(plainLayoutBinding);
        }
        this.itemList.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The listener must exist before invalidateAll, because the first pass attaches it to the
        // list.
        this.loadMoreListener = new UnitAction(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        TodayListViewModel.State state;
        boolean isEmpty;
        LocalDate localDate;
        boolean isLoading;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TodayListViewModel todayListViewModel = this.viewModel;
        List list = null;
        // 29 is 16|8|4|1, meaning every bit except the header's 2; if only the header changed,
        // flags is 2 and 2 & 29 = 0, so this binding updates no views and only the nested bindings
        // run.
        if ((flags & 29) != 0) {
            boolean loading = false;
            LocalDate selectedDate = null;
            // 25 is 16|8|1: a full pass, a new view model or a state emission.
            if ((flags & 25) != 0) {
                kotlinx.coroutines.flow.StateFlow observableField = todayListViewModel != null ? todayListViewModel.state : null;
                // Moves observation slot 0 to the current view model's state flow, or to none when
                // there is no view model.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableField);
                if (observableField != null) {
                    state = (TodayListViewModel.State) observableField.getValue();
                } else {
                    state = null;
                }
                if (state != null) {
                    selectedDate = state.selectedDate;
                    loading = state.isLoading;
                }
            }
            // 28 is 16|8|4: a full pass, a new view model or a uiState emission.
            if ((flags & 28) != 0) {
                kotlinx.coroutines.flow.StateFlow observableField2 = todayListViewModel != null ? todayListViewModel.uiState : null;
                // Slot 2 follows uiState, so a new item list sets bit 4 through onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableField2);
                if (observableField2 != null) {
                    list = (List) observableField2.getValue();
                }
                if (list != null) {
                    isEmpty = list.isEmpty();
                } else {
                    // A null list counts as not empty, so the header stays hidden; only a non-null
                    // empty list shows it.
                    isEmpty = false;
                }
            } else {
                isEmpty = false;
            }
            localDate = selectedDate;
            isLoading = loading;
        } else {
            localDate = null;
            isEmpty = false;
            isLoading = false;
        }
        if ((25 & flags) != 0) {
            TextView textView = this.titleView;
            // A new formatter is built on each pass, and a null date clears the title.
            DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy년 M월");
            String format = localDate != null ? localDate.format(ofPattern) : null;
            textView.setText(format);
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), isLoading);
        }
        // Only a full invalidation sets the header subtitle and attaches the scroll listener.
        if ((16 & flags) != 0) {
            SettingsItemBinding settingsItemBinding = this.listHeader;
            settingsItemBinding.setSubtitle("오늘의 질문이 없어요.");
            RecyclerViewExtensionsKt.attachScrollListener(this.itemList, this.loadMoreListener);
        }
        if ((flags & 28) != 0) {
            AppUtils.setVisibleOrGone(this.listHeader.getRoot(), isEmpty);
            // The list, which may be null, is handed to the recycler without item animations.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.itemList, list);
        }
        // Nested bindings run after this binding's own updates, on every pass.
        executeBindingsOn(this.listHeader);
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here.
        if (this.listHeader.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 passes the 29, 25, 28 and 16 masks; both nested bindings are invalidated as well.
            this.dirtyFlags = 16;
        }
        this.listHeader.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Index 0 is the state flow (bit 1), 1 the header binding (bit 2) and 2 uiState (bit 4); a
        // nonzero fieldId or any other index returns false.
        if (fieldIndex == 0) {
            kotlinx.coroutines.flow.StateFlow observableField = (kotlinx.coroutines.flow.StateFlow) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldIndex == 1) {
            SettingsItemBinding settingsItemBinding = (SettingsItemBinding) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldIndex != 2) {
            return false;
        } else {
            kotlinx.coroutines.flow.StateFlow observableField2 = (kotlinx.coroutines.flow.StateFlow) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Returning true after setting the bit tells the library to schedule a rebind.
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void onClick() {
        // Does nothing until a view model is set. Otherwise the view model loads the next page.
        TodayListViewModel todayListViewModel = this.viewModel;
        if (todayListViewModel != null) {
            todayListViewModel.loadMore();
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (20 != variableId) {
            return false;
        }
        // A non-null value that is not a TodayListViewModel throws ClassCastException; null clears
        // the view model.
        this.viewModel = (TodayListViewModel) value;
        synchronized (this) {
            // Bit 8 passes the 29, 25 and 28 masks, so both flows are read again and re-registered
            // for the new view model.
            this.dirtyFlags |= 8;
        }
        // Notifies listeners of id 20, then schedules executeBindings.
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
