/*
 * Drives a question search result screen from a SearchResultQuestionViewModel: a RecyclerView of
 * questions, an included loading layout and an included empty-result layout. The view model's
 * state and questions StateFlows are observed as local fields 0 and 2, and the empty layout
 * binding as field 1. Each change sets its own dirty bit, and executeBindings updates only the
 * views tied to that bit, then runs the two child bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to both children so they refresh and observe along with this
 * binding. The list's scroll extension receives a UnitAction built around this binding, whose
 * onClick starts loading more questions.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.UnitAction;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlow;
import app.search.result.LoadMoreQuestionsCoroutine;
import app.util.AppUtils;
import app.util.CoroutineScopes;

import java.util.List;

public final class SearchResultQuestionBinding2 extends SearchResultQuestionBinding implements UnitAction.ClickListener {
    public static final IncludedLayouts INCLUDES;
    /**
     * Bit 1 means the state flow emitted, 2 the empty layout binding changed, 4 the questions flow
     * emitted, 8 the view model was set, and 16 a full invalidate.
     */
    public long dirtyFlags;
    /**
     * Child binding for the included loading layout, taken from slot 2.
     */
    public final LoadingStateBinding loadingStateBinding;
    /**
     * Built once in the constructor, so the same listener object is handed to the scroll extension
     * on each full bind.
     */
    public final UnitAction retryListener;

    static {
        // Root slot 0 includes two layouts, named loading and empty, placed in binding slots 2 and
        // 3 with the given layout resources.
        String[] loadingIds = new String[]{"loading", "empty"};
        IncludedLayouts includes = new IncludedLayouts(4);
        INCLUDES = includes;
        includes.setIncludes(0, loadingIds, new int[]{2, 3}, new int[]{2131558610, 2131558494});
    }

    public SearchResultQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the RecyclerView, and 2 and 3 the bindings of the
        // two included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private SearchResultQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SettingsItemBinding) bindings[3], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        // Set by the base constructor from slot 3; registering it as contained routes its rebinds
        // through this binding.
        ViewDataBinding childBinding = this.includedBar;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        LoadingStateBinding plainLayoutBinding = (LoadingStateBinding) bindings[2];
        this.loadingStateBinding = plainLayoutBinding;
        if (plainLayoutBinding != null) {
            setContainedBinding(plainLayoutBinding);
        }
        this.questionList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.retryListener = new UnitAction(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        boolean isLoading;
        StateFlow stateValue;
        SearchResultQuestionViewModel.UiState state;
        StateFlow questionsValue;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultQuestionViewModel searchViewModel = this.viewModel;
        boolean isEmpty = false;
        List currentItems = null;
        // 29 = 16+8+4+1, which is every bit except the empty layout's own bit 2.
        if ((dirty & 29) != 0) {
            // 25 = 16+8+1 covers what the loading flag depends on: a full refresh, a new view
            // model or a state emission.
            if ((dirty & 25) != 0) {
                if (searchViewModel != null) {
                    stateValue = searchViewModel.state;
                } else {
                    stateValue = null;
                }
                // Registers the state flow as local field 0, or drops the registration when there
                // is no view model.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateValue);
                if (stateValue != null) {
                    state = (SearchResultQuestionViewModel.UiState) stateValue.getValue();
                } else {
                    state = null;
                }
                if (state != null) {
                    isLoading = state.isLoading;
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            // 28 = 16+8+4 covers the question list; a questions emission sets dirty to 4, so 4&28
            // rebinds the list while 4&25 is 0 and the loading layout is left as it is.
            if ((dirty & 28) != 0) {
                if (searchViewModel != null) {
                    questionsValue = searchViewModel.questions;
                } else {
                    questionsValue = null;
                }
                // Field 2 matches case 2 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, questionsValue);
                if (questionsValue != null) {
                    currentItems = (List) questionsValue.getValue();
                }
                // A null list leaves isEmpty false, so the empty layout stays gone until an actual
                // empty list arrives.
                if (currentItems != null) {
                    isEmpty = currentItems.isEmpty();
                }
            }
        } else {
            isLoading = false;
        }
        if ((dirty & 28) != 0) {
            // The empty layout is shown only for an empty list, and the list is submitted in the
            // same step so the two agree.
            AppUtils.setVisibleOrGone(this.includedBar.getRoot(), isEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.questionList, currentItems);
        }
        // Bit 16 is set only by invalidateAll, so the fixed subtitle and the scroll listener are
        // applied on full refreshes, not on every emission.
        if ((dirty & 16) != 0) {
            this.includedBar.setSubtitle("검색 결과가 없습니다.");
            RecyclerViewExtensionsKt.attachScrollListener(this.questionList, this.retryListener);
        }
        if ((dirty & 25) != 0) {
            AppUtils.setVisibleOrGone(this.loadingStateBinding.getRoot(), isLoading);
        }
        // The child bindings run after this one, so they see any values set on them above in the
        // same pass.
        executeBindingsOn(this.loadingStateBinding);
        executeBindingsOn(this.includedBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (this.loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The children are invalidated too; otherwise they would keep their old values after a
        // full refresh.
        this.loadingStateBinding.invalidateAll();
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelState((StateFlow) localFieldObject, state);
            case 1:
                // Case 1 sets bit 2, which no mask in executeBindings checks, so the rebind it
                // triggers only reaches the child bindings at the end of executeBindings.
                return onChangeIncludedBar((SettingsItemBinding) localFieldObject, state);
            case 2:
                return onChangeViewModelQuestions((StateFlow) localFieldObject, state);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 20 is handled, and the value must be a SearchResultQuestionViewModel or
        // the cast throws.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (SearchResultQuestionViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner so that their observed fields follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelState(StateFlow targetField, int changeType) {
        // Change id 0 means the field's value changed; other ids are ignored and return false.
        if (changeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeIncludedBar(SettingsItemBinding targetField, int changeType) {
        if (changeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelQuestions(StateFlow targetField, int changeType) {
        if (changeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    // Launches the view model's load-more coroutine in its scope.
    @Override // app.binding.listener.UnitAction.ClickListener
    public final void onClick() {
        // Read once into a local, so the launched lambda keeps this view model even if setVariable
        // replaces it later; with no view model the click does nothing.
        SearchResultQuestionViewModel searchViewModel = this.viewModel;
        boolean hasViewModel = searchViewModel != null;
        if (hasViewModel) {
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), searchViewModel.errorHandler, 0,
                    (scope, continuation) -> LoadMoreQuestionsCoroutine.INSTANCE.loadMoreQuestions(searchViewModel, continuation), 2);
        }
    }
}
