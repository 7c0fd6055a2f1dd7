package app.databinding;

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.LoadMoreScrollListener;
import app.todaylist.LoadMoreCoroutine;
import app.util.AppUtils;
import app.util.CoroutineScopes;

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

/**
 * Dirty bits: 1 = state field changed, 2 = included empty layout changed, 4 = uiState list
 * changed, 8 = view model set, 16 = full rebind from e0. No mask in Y reads bit 2, so it only
 * makes d0 report pending work.
 */
public final class TodayListBinding4 extends TodayListBinding3 implements LoadMoreScrollListener.ClickListener {
    public static final ViewDataBinding.c_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final PlainLayoutBinding loadingBinding;
    public final LoadMoreScrollListener loadMoreListener;
    public long dirtyFlags;

    static {
        String[] layoutNames = {"empty", "loading"};
        // Six slots: 0 is the root CoordinatorLayout, 1 is dateText, 2 is recyclerView, 3 is the
        // "empty" include, 4 is the "loading" include, and 5 is the toolbar from VIEW_IDS.
        ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(6);
        INCLUDES = includes;
        includes.a(0, new int[]{3, 4}, new int[]{2131558494, 2131558610}, layoutNames);
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362619, 5);
    }

    public TodayListBinding4(androidx.databinding.c_2 component, View view) {
        this(component, view, ViewDataBinding.g0(component, view, 6, INCLUDES, VIEW_IDS));
    }

    // Takes the views found in the layout so they can be handed to the super constructor.
    private TodayListBinding4(androidx.databinding.c_2 component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (SettingsItemBinding) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[5]);
        this.dirtyFlags = -1;
        TextView textView = this.dateText;
        textView.setTag((Object) null);
        SettingsItemBinding settingsItemBinding = this.emptyLayout;
        if (settingsItemBinding != null) {
            settingsItemBinding.H = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        PlainLayoutBinding plainLayoutBinding = (PlainLayoutBinding) bindings[4];
        this.loadingBinding = plainLayoutBinding;
        if (plainLayoutBinding != null) {
            plainLayoutBinding.H = this;
        }
        this.recyclerView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Created in the constructor so it exists before the first full rebind (bit 16) attaches
        // it to the RecyclerView.
        this.loadMoreListener = new LoadMoreScrollListener(this, 1);
        e0();
    }

    @Override
    public final void Y() {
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
        // 29 = 1 + 4 + 8 + 16. The view model is not read unless the state, the list, the view
        // model or a full rebind is dirty.
        if ((flags & 29) != 0) {
            boolean loading = false;
            LocalDate selectedDate = null;
            // 25 = 1 + 8 + 16. The state field is reread only when it, the view model or the whole
            // binding changed.
            if ((flags & 25) != 0) {
                fs.r0_2 observableField = todayListViewModel != null ? todayListViewModel.state : null;
                androidx.databinding.h_2.a(this, 0, observableField);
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
            // 28 = 4 + 8 + 16. The same rule applies to the uiState list.
            if ((flags & 28) != 0) {
                fs.r0_2 observableField2 = todayListViewModel != null ? todayListViewModel.uiState : null;
                androidx.databinding.h_2.a(this, 2, observableField2);
                if (observableField2 != null) {
                    list = (List) observableField2.getValue();
                }
                if (list != null) {
                    isEmpty = list.isEmpty();
                } else {
                    // A missing list counts as not empty, so the empty layout stays hidden until a
                    // list arrives.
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
            TextView textView = this.dateText;
            // The pattern shows only the year and month; the day of selectedDate is dropped.
            DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy년 M월");
            String format = localDate.format(ofPattern);
            textView.setText(format);
            AppUtils.setVisibleOrGone(this.loadingBinding.B, isLoading);
        }
        // Only e0 sets bit 16, so the empty message and the scroll listener are applied once per
        // full rebind, not on every state or list change.
        if ((16 & flags) != 0) {
            SettingsItemBinding settingsItemBinding = this.emptyLayout;
            settingsItemBinding.setMessage("오늘의 질문이 없어요.");
            RecyclerViewExtensionsKt.attachScrollListener(this.recyclerView, this.loadMoreListener);
        }
        if ((flags & 28) != 0) {
            AppUtils.setVisibleOrGone(this.emptyLayout.B, isEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, list);
        }
        this.emptyLayout.Z();
        this.loadingBinding.Z();
    }

    @Override
    public final boolean d0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyLayout.d0()) {
            return true;
        }
        if (this.loadingBinding.d0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void e0() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.emptyLayout.e0();
        this.loadingBinding.e0();
        j0();
    }

    @Override
    public final boolean h0(Object observable, int fieldIndex, int fieldId) {
        // Field indices match those used in Y: 0 is state and 2 is uiState. Index 1 is the
        // included empty layout. Only field id 0 marks a bit.
        if (fieldIndex == 0) {
            fs.e1_2 observableField = (fs.e1_2) observable;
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
            fs.e1_2 observableField2 = (fs.e1_2) observable;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void onSetRetry() {
        // Does nothing until a view model is set. Otherwise it passes a new LoadMoreCoroutine for
        // that view model, with its scope and errorHandler.
        TodayListViewModel todayListViewModel = this.viewModel;
        if (todayListViewModel != null) {
            cs.f_2.e(CoroutineScopes.viewModelScope(todayListViewModel), todayListViewModel.errorHandler, 0, new LoadMoreCoroutine(todayListViewModel, null), 2);
        }
    }

    @Override
    public final void l0(androidx.lifecycle.v_2 lifecycleOwner) {
        super.l0(lifecycleOwner);
        this.emptyLayout.l0(lifecycleOwner);
        this.loadingBinding.l0(lifecycleOwner);
    }

    @Override
    public final boolean m0(int variableId, Object value) {
        // Only variable id 20 is accepted. The value must be null or a TodayListViewModel,
        // otherwise the cast throws ClassCastException.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (TodayListViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        N(20);
        j0();
        return true;
    }
}
